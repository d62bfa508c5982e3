/*
 * Reads Dataflow records through the current session of the inherited session factory. The records
 * can be read singly by counter and version, all of them ordered by counter, or only those whose
 * deleted flag is not 1.
 */
package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;

import uk.co.zaltenex.valid8.domain.Dataflow;

/**
 * Hibernate Dataflow DAO.
 *
 */
public class DataflowDaoHibernateImpl
  extends DaoSkeleton
  implements DataflowDao
{

  /**
   * Returns dataflow with the supplied counter and version
   */
  private static final String GET = "from Dataflow where counter = :counter and version = :version";

  /**
   * Returns all non-deleted dataflows
   */
  private static final String GET_ACTIVE = "from Dataflow where deleted <> 1 order by counter";

  /**
   * Returns all dataflows
   */
  private static final String GET_ALL = "from Dataflow order by counter";

  /**
   * {@inheritDoc}
   * @see DataflowDao#getDataflow(java.lang.String, java.lang.String)
   */
  public Dataflow getDataflow(final String aFlowCounter, final String aVersion)
  {
    // Named parameters bind the counter and version as values, so, unlike the MessageFormat-based
    // DAOs, no HQL text is built from the input.
    Query query = getSessionFactory().getCurrentSession().createQuery(GET);
    query.setParameter("counter", aFlowCounter);
    query.setParameter("version", aVersion);

    List<Dataflow> result = query.list();

    // If several rows share the counter and version, only the first in list order is returned. If
    // none match, the method returns null.
    if (result.size() > 0)
    {
      return result.get(0);
    }

    return null;
  }

  /**
   * {@inheritDoc}
   * @see DataflowDao#getAllDataflows()
   */
  public List<Dataflow> getAllDataflows()
  {
    Query query = getSessionFactory().getCurrentSession().createQuery(GET_ALL);

    return query.list();
  }

  /**
   * {@inheritDoc}
   * @see DataflowDao#getActiveDataflows()
   */
  public List<Dataflow> getActiveDataflows()
  {
    // GET_ACTIVE keeps only rows where deleted <> 1. Under SQL comparison rules, rows whose
    // deleted is null are also left out.
    Query query = getSessionFactory().getCurrentSession().createQuery(GET_ACTIVE);

    return query.list();
  }

}
