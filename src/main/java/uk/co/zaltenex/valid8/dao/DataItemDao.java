package uk.co.zaltenex.valid8.dao;

import java.util.List;

import uk.co.zaltenex.valid8.domain.DataItem;
import uk.co.zaltenex.valid8.domain.ItemAlias;
import uk.co.zaltenex.valid8.domain.ItemSynonym;

/**
 * DAO interface for data item object.
 *
 */
public interface DataItemDao
{

  /**
   * Return the identified data item object.
   *
   * @param aItemCounter
   *        data item counter
   * @return
   *        the applicable DataItem, if any, else null.
   */
  DataItem getDataItem(final String aItemCounter);

  /**
   * Return all aliases for a data item.
   *
   * @param aItemCounter
   *        data item counter
   * @return
   *        the list of item aliases for the data item.
   */
  List<ItemAlias> getItemAliases(final String aItemCounter);

  /**
   * Return all synonyms for a data item.
   *
   * @param aItemCounter
   * data item counter
   * @return the list of item synonyms for the data item.
   */
  List<ItemSynonym> getItemSynonyms(final String aItemCounter);

}
