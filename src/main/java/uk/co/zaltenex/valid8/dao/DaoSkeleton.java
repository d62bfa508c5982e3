package uk.co.zaltenex.valid8.dao;

import org.hibernate.SessionFactory;

/**
 * SessionFactory to be shared by core DAO implementation classes.
 *
 */
public class DaoSkeleton
{

  /**
   * The session factory that needs to be passed to the implementing class.
   */
  private SessionFactory mSessionFactory;

  /**
   * @param aSessionFactory
   *          the sessionFactory
   */
  public void setSessionFactory(SessionFactory aSessionFactory)
  {
    // DaoRegisterer fills this through the sessionFactory property. Until then getSessionFactory
    // returns null and subclass queries fail.
    mSessionFactory = aSessionFactory;
  }

  /**
   * @return the SessionFactory.
   */
  public SessionFactory getSessionFactory()
  {
    return mSessionFactory;
  }

}
