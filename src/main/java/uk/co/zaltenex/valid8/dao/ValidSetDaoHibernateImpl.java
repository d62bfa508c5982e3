/*
 * Finds the ValidSet for an item counter with an HQL query on the current Hibernate session. It
 * returns the first match, or null when the item has no valid set.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;

import uk.co.zaltenex.valid8.domain.ValidSet;

public class ValidSetDaoHibernateImpl extends DaoSkeleton implements ValidSetDao {

	private static final String GET = "from ValidSet where itemCounter = :itemCounter";
	
	public ValidSet getValidSet(String aItemCounter) {
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(GET);
		query.setString("itemCounter", aItemCounter);
		List<ValidSet> result = query.list();
		// Extra matches for the same item counter are ignored.
		if (result.size() > 0) {
			return result.get(0);
		}
		return null;

	}

}
