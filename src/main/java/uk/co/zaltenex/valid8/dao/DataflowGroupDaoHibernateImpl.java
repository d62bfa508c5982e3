package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;

import uk.co.zaltenex.valid8.domain.DataflowGroup;

/**
 * Find the groups for a dataflow.
 *
 */
public class DataflowGroupDaoHibernateImpl
  extends DaoSkeleton
  implements DataflowGroupDao
{
  /**
   * HQL to get the dataflow groups associated with identifier and version.
   */
  private static final String GET =
    "from DataflowGroup as dfg "
    + "where dfg.counter = :counter and dfg.version = :version order by dfg.lineNo asc";

  /**
   * {@inheritDoc}
   * @see DataflowGroupDao#getDataflowGroups(java.lang.String, java.lang.String)
   */
  public List<DataflowGroup> getDataflowGroups(final String aFlowCounter,
                                               final String aFlowVersion)
  {
    // Groups come back in ascending lineNo order. An unknown flow or version gives an empty list,
    // not null.
    Query query = getSessionFactory().getCurrentSession().createQuery(GET);
    query.setParameter("counter", aFlowCounter);
    query.setParameter("version", aFlowVersion);

    return query.list();
  }

}
