package uk.co.zaltenex.valid8.dao;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.DataGroupCondition;

/**
 * DAO interface for data group conditions.
 *
 */
public interface DataGroupConditionDao
{

  /**
   * Return the condition for the DataGroup.
   *
   * @param aGroupCounter
   *        data group counter
   * @return
   *        the applicable condition, if any, else null.
   */
  @Transactional(readOnly = true)
  DataGroupCondition getCondition(final Integer aGroupCounter);

}
