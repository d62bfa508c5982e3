package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.DataGroupItem;

/**
 * DAO interface for data group item.
 *
 */
public interface DataGroupItemDao
{

  /**
   * Return all data items for a data group.
   *
   * @param aGroupCounter
   *        data group counter
   * @return
   *        the list of data items for the data group
   */
  @Transactional(readOnly = true)
  List<DataGroupItem> getItems(final Long aGroupCounter);
}
