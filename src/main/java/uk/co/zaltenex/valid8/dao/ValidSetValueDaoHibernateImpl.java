/*
 * Returns all ValidSetValue rows for an item counter through an HQL query on the current Hibernate
 * session. The query is marked for Hibernate's query cache.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.ValidSetValue;

@SuppressWarnings("unchecked")
public class ValidSetValueDaoHibernateImpl extends DaoSkeleton implements ValidSetValueDao {

	private static final String GET = "from ValidSetValue where itemCounter = :itemCounter";
	
	public List<ValidSetValue> getValidSetValues(String aItemCounter) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("itemCounter", aItemCounter);
		// With the query cache enabled, repeated requests for the same item counter can be
		// answered without going to the database.
		query.setCacheable(true);
		return query.list();

	}

}
