/*
 * Looks up dataflow options with an HQL query on the current Hibernate session. It binds the
 * counter and version as named parameters and returns the first matching row, or null.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.DataflowOptions;

public class DataflowOptionsDaoHibernateImpl extends DaoSkeleton implements DataflowOptionsDao {
	
	private static final String GET = "from DataflowOptions where counter = :counter and version = :version";
	
	
	public DataflowOptions getDataflowOptions(String aFlowCounter, String aVersion) {
		// getCurrentSession needs a session bound to the running transaction, such as the
		// read-only one the interface declares.
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("counter", aFlowCounter);
		query.setString("version", aVersion);
		// Puts the result in Hibernate's query cache, which helps only when that cache is enabled.
		query.setCacheable(true);
		List<DataflowOptions> result = query.list();
		// If several rows match, only the first is used.
		if(result.size()> 0){
			return result.get(0);
		}
		return null;
	}


	

}
