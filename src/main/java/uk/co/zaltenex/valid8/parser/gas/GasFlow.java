/*
 * Flow object carrying the parsed gas header and variant alongside the base flow data; both fields
 * stay null until their setters are called.
 */
package uk.co.zaltenex.valid8.parser.gas;

import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.parser.Valid8Flow;

public class GasFlow extends Valid8Flow {

    private GasVariant mVariant;
    private GasHeader mHeader;
    
    public GasHeader getHeader() {
        return mHeader;
    }

    public void setHeader(GasHeader aHeader) {
        mHeader = aHeader;
    }

    public GasVariant getVariant() {
        return mVariant;
    }

    public void setVariant(GasVariant aVariant) {
        mVariant = aVariant;
    }
}
