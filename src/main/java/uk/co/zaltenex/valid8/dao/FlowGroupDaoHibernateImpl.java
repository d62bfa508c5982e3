/*
 * Finds a flow group for a counter and version with an HQL query on the current Hibernate session.
 * It returns the first match, or null when there is none.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.FlowGroup;

@SuppressWarnings("unchecked")
public class FlowGroupDaoHibernateImpl extends DaoSkeleton implements
		FlowGroupDao {
	
	
	private static final String GET = "from FlowGroup where flowCounter = :flowCounter and flowVersion = :flowVersion";

	
	public FlowGroup getFlowGroup(String aFlowCounter, String aFlowVersion) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("flowCounter", aFlowCounter);
		query.setString("flowVersion", aFlowVersion);
		
		// This query is not marked cacheable, so each call runs against the database.
		List<FlowGroup> result = query.list();
		// Duplicate matches are cut down to the first row.
		if(result.size()> 0){
			return result.get(0);
		}
		return null;
	}

	
	

}
