/*
 * Loads, through the current Hibernate session, every DataGroupXRef whose counter equals a given
 * number.
 */
package uk.co.zaltenex.valid8.dao;

import java.text.MessageFormat;
import java.util.List;

import org.hibernate.Query;

import uk.co.zaltenex.valid8.domain.DataGroupXRef;

/**
 * DataGroupCrossReference.
 *
 */
public class DataGroupXRefDaoHibernateImpl
  extends DaoSkeleton
  implements DataGroupXRefDao
{

  /**
   * HQL to retrieve cross reference details for a data group.
   */
  private static final String GET = "from DataGroupXRef where counter = {0}";

  /**
   * {@inheritDoc}
   * @see DataGroupXRefDao#getDataGroupXRef(java.lang.Double)
   */
  public List<DataGroupXRef> getDataGroupXRef(final Double aGroupCounter)
  {
    // MessageFormat inserts the Double's toString text. For example, 12.0 becomes "12.0" in the
    // HQL, and a null counter throws NullPointerException before any query runs.
    String hql = MessageFormat.format(GET, aGroupCounter.toString());

    Query query = getSessionFactory().getCurrentSession().createQuery(hql);

    // Returns an empty list when no row matches.
    return query.list();
  }

}
