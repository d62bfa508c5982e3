/*
 * Finds a flow alias with an HQL query on the current Hibernate session, matching all three
 * arguments. It returns the first match, or null when no row matches.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.FlowAlias;

public class FlowAliasDaoHibernateImpl extends DaoSkeleton implements
		FlowAliasDao {
	
	/**
	 * The trailing space in the query string has no effect on how it parses.
	 */
	private static final String GET = "from FlowAlias where flowCounter = :flowCounter and flowVersion = :flowVersion and extension = :extension ";

	
	
	public FlowAlias getFlowAlias(String aFlowCounter, String aFlowVersion,String aExtension) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("flowCounter", aFlowCounter);
		query.setString("flowVersion", aFlowVersion);
		// Each argument is a named parameter, so the three values are never spliced into the HQL
		// text.
		query.setString("extension", aExtension);
		List<FlowAlias> result = query.list();
		// When rows share a counter, version and extension, the first one returned wins.
		if(result.size()> 0){
			return result.get(0);
		}
		return null;
	}

	
	

}
