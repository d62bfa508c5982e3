package uk.co.zaltenex.valid8.dao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.DataflowGroup;

/**
 * DAO interface for dataflow group.
 *
 */
public interface DataflowGroupDao
{

  /**
   * Return all dataflow groups for a dataflow.
   *
   * @param aFlowCounter
   *        market flow identifier
   * @param aFlowVersion
   *        market flow version
   * @return
   *        the list of dataflow groups for the dataflow
   */
  @Transactional(readOnly = true)
  List<DataflowGroup> getDataflowGroups(final String aFlowCounter,
    final String aFlowVersion);

}
