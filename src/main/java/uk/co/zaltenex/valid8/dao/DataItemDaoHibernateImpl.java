package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.hibernate.Query;

import uk.co.zaltenex.valid8.domain.DataItem;
import uk.co.zaltenex.valid8.domain.ItemAlias;
import uk.co.zaltenex.valid8.domain.ItemSynonym;

/**
 * Hibernate DAO for data item object.
 *
 */
public class DataItemDaoHibernateImpl
  extends DaoSkeleton
  implements DataItemDao
{

  /**
   * HQL to retrieve data from DataItem table.
   */
  private static final String GET_DATA_ITEM = "from DataItem where counter = :counter";

  /**
   * HQL to retrieve data from ItemAlias table.
   */
  private static final String GET_ITEM_ALIAS = "from ItemAlias where aliasOf = :counter order by counter";

  /**
   * HQL to retrieve data from ItemSynonym table.
   */
  private static final String GET_ITEM_SYNONYM = "from ItemSynonym where synonymOf = :counter order by counter";

  /**
   * Hibernate query with named parameters.
   */
  public DataItem getDataItem(final String aItemCounter)
  {
    Query query = getSessionFactory().getCurrentSession().createQuery(GET_DATA_ITEM);
    // The counter is bound as a named parameter, so it is never quoted into the HQL text.
    query.setParameter("counter", aItemCounter);

    List<DataItem> result = query.list();

    if (result.size() > 0)
    {
      // Only the first matching item is returned; no match gives null.
      return result.get(0);
    }

    return null;
  }

  /**
   * {@inheritDoc}
   * @see DataItemDao#getItemAliases(java.lang.String)
   */
  public List<ItemAlias> getItemAliases(final String aItemCounter)
  {
    // Aliases are ordered by their own counter. An item with no aliases gives an empty list.
    Query query = getSessionFactory().getCurrentSession().createQuery(GET_ITEM_ALIAS);
    query.setParameter("counter", aItemCounter);

    return query.list();
  }

  /**
   * {@inheritDoc}
   * @see DataItemDao#getItemSynonyms(java.lang.String)
   */
  public List<ItemSynonym> getItemSynonyms(final String aItemCounter)
  {
    // Synonyms are ordered by their own counter. An item with no synonyms gives an empty list.
    Query query = getSessionFactory().getCurrentSession().createQuery(GET_ITEM_SYNONYM);
    query.setParameter("counter", aItemCounter);

    return query.list();
  }
}
