package uk.co.zaltenex.valid8.structure.betta;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.annotation.betta.BettaTxMgr;
import uk.co.zaltenex.valid8.structure.DicBuilder;
import uk.co.zaltenex.valid8.structure.DicBuilderSkeleton;

/**
 * BETTA specific logic to build a data dictionary document for a dataflow as per the database state at the time of creation.
 */
public class BettaDicBuilder extends DicBuilderSkeleton implements DicBuilder {

    /** {@inheritDoc} */
    @Override
    @BettaTxMgr
    public Document getDic(String aItemCounter) {
        // The shared loading is in the skeleton. This override only places the BettaTxMgr
        // annotation on the call.
        return loadDic(aItemCounter);
    }

}
