/*
 * Serves a dictionary document for an item counter by delegating to the inherited loadDic, with
 * the call marked by the NgcTxMgr annotation.
 */
package uk.co.zaltenex.valid8.structure.ngc;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.annotation.ngc.NgcTxMgr;
import uk.co.zaltenex.valid8.structure.DicBuilder;
import uk.co.zaltenex.valid8.structure.DicBuilderSkeleton;

/**
 * NGC specific dictionary builder.
 * 
 * 
 */
public class NgcDicBuilder extends DicBuilderSkeleton implements DicBuilder { 

    @Override
    @NgcTxMgr
    public Document getDic(String aItemCounter) {
        return loadDic(aItemCounter);
	}
	
}
