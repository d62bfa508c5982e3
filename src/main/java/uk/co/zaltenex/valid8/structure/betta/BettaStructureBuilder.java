package uk.co.zaltenex.valid8.structure.betta;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.betta.BettaTxMgr;
import uk.co.zaltenex.valid8.structure.StructureBuilder;
import uk.co.zaltenex.valid8.structure.StructureBuilderSkeleton;

/**
 * Include BETTA specific logic to construct dataflow structures as per the dataflow structures at the time of building.
 */
public class BettaStructureBuilder extends StructureBuilderSkeleton implements StructureBuilder {

    /** {@inheritDoc} */
    @Override
    @BettaTxMgr
    public Document getStructure(String aFlow, String aVersion) throws Valid8Exception {
        // An unknown flow and version still gives null. Valid8Exception is thrown only when the
        // XML document cannot be created.
        return loadStructure(aFlow, aVersion);
    }

}
