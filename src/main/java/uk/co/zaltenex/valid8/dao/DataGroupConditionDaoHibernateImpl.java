package uk.co.zaltenex.valid8.dao;

import java.text.MessageFormat;
import java.util.List;

import org.hibernate.Query;

import uk.co.zaltenex.valid8.domain.DataGroupCondition;

/**
 * Hibernate DAO for the DataGroupCondition object.
 *
 */
public class DataGroupConditionDaoHibernateImpl
    extends DaoSkeleton
    implements DataGroupConditionDao
{

  /**
   * HQL to retrieve condition detailing counter value.
   */
  private static final String GET = "from DataGroupCondition where counter = {0}";

  /**
   * {@inheritDoc}
   * @see DataGroupConditionDao#getCondition(java.lang.Integer)
   */
  public DataGroupCondition getCondition(final Integer aGroupCounter)
  {
    // The counter is passed as a string so MessageFormat applies no locale grouping; 1000 stays
    // 1000 rather than 1,000. A null counter throws NullPointerException here.
    String hql = MessageFormat.format(GET, aGroupCounter.toString());

    Query query = getSessionFactory().getCurrentSession().createQuery(hql);

    List<DataGroupCondition> result = query.list();

    // return the first result, else null
    if (result.size() > 0)
    {
      // Only the first of several matching rows is returned.
      return result.get(0);
    }

    return null;
  }
}
