package uk.co.zaltenex.valid8.dao;

import java.text.MessageFormat;
import java.util.List;

import org.hibernate.Query;

import uk.co.zaltenex.valid8.domain.DataGroup;

/**
 * Hibernate DAO for data group object.
 *
 */
public class DataGroupDaoHibernateImpl
  extends DaoSkeleton
  implements DataGroupDao
{

  /**
   * HQL to retrieve data group objects identifying counter value.
   */
  private static final String GET = "from DataGroup where counter = {0}";

  /**
   * {@inheritDoc}
   * @see DataGroupDao#getDataGroup(java.lang.Long)
   */
  public DataGroup getDataGroup(final Long aGroupCounter)
  {
    // Passing a string keeps MessageFormat from grouping digits; 1000 stays 1000, not 1,000. A
    // null counter throws NullPointerException.
    String hql = MessageFormat.format(GET, aGroupCounter.toString());

    Query query = getSessionFactory().getCurrentSession().createQuery(hql);

    List<DataGroup> result = query.list();

    // return the first result, else null
    if (result.size() > 0)
    {
      // Only the first matching row is returned; none gives null.
      return result.get(0);
    }

    return null;
  }

}
