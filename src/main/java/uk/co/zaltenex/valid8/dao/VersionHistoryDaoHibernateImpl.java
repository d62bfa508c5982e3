/*
 * Fetches version history rows that carry a change request number, filtered by one counter column
 * and sorted by counter. Two shared helpers build the HQL from a template by putting the column
 * name in with String.format. The string helper binds its value as a named parameter, while the
 * number helper formats the Long straight into the text. A separate Criteria query finds the
 * highest version number.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import uk.co.zaltenex.valid8.domain.VersionHistory;

public class VersionHistoryDaoHibernateImpl extends DaoSkeleton implements
		VersionHistoryDao {

	/**
	 * Used as the property name for the descending sort in getLatestVersionHistory.
	 */
	private static final String VERSIONNO = "versionNo";
	// the column name is an internal constant; the value is bound as a parameter
	private static final String GET_STRING = "from VersionHistory where %s = :value and changeRequestNo is not null order by counter";
	/**
	 * With column domainCounter and value 42, formatting gives "from VersionHistory where
	 * domainCounter = 42 and changeRequestNo is not null order by counter ".
	 */
	private static final String GET_NUMBER = "from VersionHistory where %s = %d and changeRequestNo is not null order by counter ";

	public List<VersionHistory> getDomainVersionHistory(Long aCounter) {
		return getNumberHistory("domainCounter", aCounter);
	}

	public List<VersionHistory> getFlowVersionHistory(String aCounter) {
		return getStringHistory("flowCounter", aCounter);
	}

	public List<VersionHistory> getItemVersionHistory(String aCounter) {
		return getStringHistory("itemCounter", aCounter);
	}

	@Override
	public List<VersionHistory> getAnyVersionHistory(String aCounter) {
		return getStringHistory("anyCounter", aCounter);
	}

	@SuppressWarnings("unchecked")
	private List<VersionHistory> getStringHistory(String aColumn, String aValue) {
		// For the flow lookup this produces "from VersionHistory where flowCounter = :value ...",
		// and :value is bound below.
		String hql = String.format(GET_STRING, aColumn);
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(hql);
		query.setString("value", aValue);
		return query.list();

	}

	@SuppressWarnings("unchecked")
	private List<VersionHistory> getNumberHistory(String aColumn, Long aValue) {
		// The Long is written into the HQL text as a decimal literal instead of being bound.
		String hql = String.format(GET_NUMBER, aColumn, aValue);
		Session session = getSessionFactory().getCurrentSession();
		Query query = session.createQuery(hql);
		return query.list();

	}

	@Override
	@SuppressWarnings("unchecked")
	public Double getLatestVersionHistory() {
		Criteria c = getSessionFactory().getCurrentSession().createCriteria(VersionHistory.class);
		// Sorting by version number, highest first, and keeping one row makes the first result the
		// maximum.
		c.addOrder(Order.desc(VERSIONNO));
		// Leaving out null version numbers stops them being picked, since where nulls fall in a
		// descending sort depends on the database.
		c.add(Restrictions.isNotNull("versionNo"));
		c.setMaxResults(1);
		List<VersionHistory> result = c.list();
		
		// Returns null when no row has a versionNo.
		if (result.isEmpty()) {
			return null;
		}
		return (result.get(0).getVersionNo());
	}

}
