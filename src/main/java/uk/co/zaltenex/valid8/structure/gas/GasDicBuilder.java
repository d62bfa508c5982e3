/*
 * Serves a dictionary document for an item counter by delegating to the inherited loadDic, with
 * the call marked by the GasTxMgr annotation.
 */
package uk.co.zaltenex.valid8.structure.gas;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.annotation.gas.GasTxMgr;
import uk.co.zaltenex.valid8.structure.DicBuilder;
import uk.co.zaltenex.valid8.structure.DicBuilderSkeleton;

/**
 * Gas specific dictionary builder.
 * 
 */
public class GasDicBuilder extends DicBuilderSkeleton implements DicBuilder {

    @Override
    @GasTxMgr
    public Document getDic(String aItemCounter) {
        return loadDic(aItemCounter);
	}
	
}
