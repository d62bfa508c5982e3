package uk.co.zaltenex.valid8.dao;

import uk.co.zaltenex.valid8.domain.DataGroup;

/**
 * DAO interface for data group object.
 *
 */
public interface DataGroupDao
{

  /**
   * Return the identified data group.
   *
   * @param aGroupCounter
   *        data group counter
   * @return
   *        the applicable DataGroup, if any, else null.
   */
  DataGroup getDataGroup(final Long aGroupCounter);

}
