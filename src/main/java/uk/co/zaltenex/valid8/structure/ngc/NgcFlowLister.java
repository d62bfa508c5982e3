/*
 * Returns the flow list document from the inherited loadFlows, passing on whether deleted flows
 * are included, with the call marked by the NgcTxMgr annotation.
 */
package uk.co.zaltenex.valid8.structure.ngc;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.annotation.ngc.NgcTxMgr;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.FlowListerSkeleton;

/**
 * NGC flow lister
 * 
 * 
 */
public class NgcFlowLister extends FlowListerSkeleton implements FlowLister {
	
    @Override
    @NgcTxMgr
    public Document getFlows(boolean aIncludeDeleted) {
        return loadFlows(aIncludeDeleted);
	}
	
}
