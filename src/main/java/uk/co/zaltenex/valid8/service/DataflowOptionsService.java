/*
 * Reads the stored options for a flow and version, and answers single questions about them.
 */
package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.domain.DataflowOptions;
import uk.co.zaltenex.valid8.domain.FlowCountCalculation;

public interface DataflowOptionsService {

	DataflowOptions getDataflowOptions(String aFlow, String aVersion);

	boolean allowMixedSiblings(String aFlow, String aVersion);

	boolean allowLeadingZeros(String aFlow, String aVersion);

	FlowCountCalculation getFlowCountCalculation(String aFlow, String aVersion);

}
