/*
 * Builds the structure document for a flow and version by delegating to the inherited
 * loadStructure under the NgcTxMgr annotation.
 */
package uk.co.zaltenex.valid8.structure.ngc;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.ngc.NgcTxMgr;
import uk.co.zaltenex.valid8.structure.StructureBuilder;
import uk.co.zaltenex.valid8.structure.StructureBuilderSkeleton;

/**
 * NGC specific structure builder.
 * 
 * 
 */
public class NgcStructureBuilder extends StructureBuilderSkeleton implements
		StructureBuilder {
	
    @Override
    @NgcTxMgr
    public Document getStructure(String aFlow, String aVersion) throws Valid8Exception {
        // Any Valid8Exception from loadStructure passes straight to the caller.
        return loadStructure(aFlow, aVersion);
	}
	
}
