/*
 * Serves a dictionary document for an item counter by delegating to the inherited loadDic, with
 * the call marked by the DtcTxMgr annotation.
 */
package uk.co.zaltenex.valid8.structure.dtc;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.annotation.dtc.DtcTxMgr;
import uk.co.zaltenex.valid8.structure.DicBuilder;
import uk.co.zaltenex.valid8.structure.DicBuilderSkeleton;

/**
 * Dtc specific dictionary builder.
 * 
 * 
 */
public class DtcDicBuilder extends DicBuilderSkeleton implements DicBuilder { 

    @Override
    @DtcTxMgr
    public Document getDic(String aItemCounter) {
        return loadDic(aItemCounter);
	}
	
}
