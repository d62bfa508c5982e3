package uk.co.zaltenex.valid8.dao;

import java.util.List;

import uk.co.zaltenex.valid8.domain.Dataflow;

/**
 * Dataflow DAO interface.
 *
 */
public interface DataflowDao
{
  /**
   * Return the Dataflow object identified by the parameters.
   *
   * @param aFlowCounter
   *        market flow's name
   * @param aVersion
   *        market flow's version
   * @return
   *        the applicable Dataflow, if any, else null.
   */
  Dataflow getDataflow(final String aFlowCounter, final String aVersion);

  /**
   * Return all Dataflow objects.
   *
   * @return the list of registered Dataflow objects.
   */
  List<Dataflow> getAllDataflows();

  /**
   * Return active Dataflow objects.
   *
   * @return the list of active (undeleted) Dataflow objects.
   */
  List<Dataflow> getActiveDataflows();

}
