package uk.co.zaltenex.valid8.structure.betta;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.annotation.betta.BettaTxMgr;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.FlowListerSkeleton;

/**
 * Returns a particular format of XML that lists all known dataflows and their current versions. This implementation provides BETTA specific
 * methods.
 * 
 */
public class BettaFlowLister extends FlowListerSkeleton implements FlowLister {

    /** {@inheritDoc} */
    @Override
    @BettaTxMgr
    public Document getFlows(boolean aIncludeDeleted) {
        // The shared logic lives in loadFlows. This override adds the BettaTxMgr annotation and
        // passes the deleted-flow flag through unchanged.
        return loadFlows(aIncludeDeleted);
    }

}
