package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.DataGroupXRef;

/**
 * The data group cross references in the market flow definition.
 *
 */
public interface DataGroupXRefDao
{

  /**
   * Return all data group cross references for a data group counter.
   *
   * @param aGroupCounter
   *        data group counter
   * @return
   *        the list of data group cross references
   */
  @Transactional(readOnly = true)
  List<DataGroupXRef> getDataGroupXRef(final Double aGroupCounter);
}
