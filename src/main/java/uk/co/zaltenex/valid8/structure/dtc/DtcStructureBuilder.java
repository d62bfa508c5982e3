/*
 * Builds the structure document for a flow and version by delegating to the inherited
 * loadStructure under the DtcTxMgr annotation.
 */
package uk.co.zaltenex.valid8.structure.dtc;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.dtc.DtcTxMgr;
import uk.co.zaltenex.valid8.structure.StructureBuilder;
import uk.co.zaltenex.valid8.structure.StructureBuilderSkeleton;

/**
 * Dtc specific structure builder.
 */
public class DtcStructureBuilder extends StructureBuilderSkeleton implements StructureBuilder {
	
    @Override
    @DtcTxMgr
    public Document getStructure(String aFlow, String aVersion) throws Valid8Exception {
        // Any Valid8Exception from loadStructure passes straight to the caller.
        return loadStructure(aFlow, aVersion);
	}
	
}
