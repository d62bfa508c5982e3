package uk.co.zaltenex.valid8.dao;

import java.text.MessageFormat;
import java.util.List;

import org.hibernate.Query;

import uk.co.zaltenex.valid8.domain.DataGroupItem;

/**
 * Hibernate DAO for data group item.
 *
 */
public class DataGroupItemDaoHibernateImpl
  extends DaoSkeleton
  implements DataGroupItemDao
{
  /**
   * HQL to retrieve data from DataGroupItem.
   */
  private static final String GET = "from DataGroupItem where counter = {0} order by lineNo";

  /**
   * {@inheritDoc}
   * @see DataGroupItemDao#getItems(java.lang.Long)
   */
  public List<DataGroupItem> getItems(final Long aGroupCounter)
  {
    // Passing a string keeps MessageFormat from grouping digits. A null counter throws
    // NullPointerException.
    String hql = MessageFormat.format(GET, aGroupCounter.toString());

    Query query = getSessionFactory().getCurrentSession().createQuery(hql);

    // Items come back in lineNo order. An unknown counter gives an empty list.
    return query.list();
  }

}
