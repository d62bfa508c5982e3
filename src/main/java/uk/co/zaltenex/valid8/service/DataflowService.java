/*
 * Finds one dataflow by flow and version, or lists dataflows, with a flag that widens the list.
 */
package uk.co.zaltenex.valid8.service;

import java.util.List;

import uk.co.zaltenex.valid8.domain.Dataflow;

public interface DataflowService {

	Dataflow getDataflow(String aFlow, String aVersion);

	List<Dataflow> getDataflows(boolean all);

}
