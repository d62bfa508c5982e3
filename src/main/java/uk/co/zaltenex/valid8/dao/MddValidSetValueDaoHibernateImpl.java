/*
 * Returns every MddValidSetValue for an item counter, using an HQL query on the current Hibernate
 * session. The class-level SuppressWarnings covers the unchecked list cast.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.MddValidSetValue;

@SuppressWarnings("unchecked")
public class MddValidSetValueDaoHibernateImpl extends DaoSkeleton implements
		MddValidSetValueDao {

	private static final String GET = "from MddValidSetValue where itemCounter = :itemCounter";
	
	public List<MddValidSetValue> getValidSetValues(String aItemCounter) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("itemCounter", aItemCounter);
		// The list goes back as Hibernate returned it and is empty when nothing matches.
		return query.list();
	}

}
