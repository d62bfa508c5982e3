/*
 * Returns the flow list document from the inherited loadFlows, passing on whether deleted flows
 * are included, with the call marked by the DtcTxMgr annotation.
 */
package uk.co.zaltenex.valid8.structure.dtc;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.annotation.dtc.DtcTxMgr;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.FlowListerSkeleton;

/**
 * DTC flow lister
 * 
 * 
 */
public class DtcFlowLister extends FlowListerSkeleton implements FlowLister {
	
    @Override
    @DtcTxMgr
    public Document getFlows(boolean aIncludeDeleted) {
        return loadFlows(aIncludeDeleted);
	}
	
}
