/*
 * Builds gas structure documents through the inherited loadStructure, and decides whether a flow
 * version is a forced group. It makes that decision by asking the flow group service that Spring
 * autowires as the v8_gas_FlowGroupService bean.
 */
package uk.co.zaltenex.valid8.structure.gas;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.gas.GasTxMgr;
import uk.co.zaltenex.valid8.service.FlowGroupService;
import uk.co.zaltenex.valid8.structure.StructureBuilder;
import uk.co.zaltenex.valid8.structure.StructureBuilderSkeleton;

/**
 * Gas specific structure builder.
 */
public class GasStructureBuilder extends StructureBuilderSkeleton implements
		StructureBuilder {

	/** The service to use to retrieve flow group info. */
	@Autowired
	@Qualifier("v8_gas_FlowGroupService")
	private FlowGroupService mFlowGroupService;

	@Override
	public boolean determineForcedGroup(String aFlowCounter, String aVersion) {
		// A non-null flow group for the counter and version means forced, and a null result means
		// not forced.
		return mFlowGroupService.getFlowGroup(aFlowCounter, aVersion) != null;
	}

	@Override
	@GasTxMgr
	public Document getStructure(String aFlow, String aVersion)
			throws Valid8Exception {
		return loadStructure(aFlow, aVersion);
	}

}
