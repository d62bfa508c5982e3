/*
 * Carries a DTC flow's variant and parsed header alongside the base flow data; the flow factory
 * fills the header in populateFlow and the variant in setupVariant.
 */
package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.dtc.DtcVariant;
import uk.co.zaltenex.valid8.parser.Valid8Flow;

/**
 * POJO to hold flow specific references.
 */
public class DtcFlow extends Valid8Flow {

    private DtcVariant mVariant;
    private DtcHeader  mHeader;

    public DtcHeader getHeader() {
        return mHeader;
    }

    public void setHeader(DtcHeader aHeader) {
        mHeader = aHeader;
    }

    public DtcVariant getVariant() {
        return mVariant;
    }

    public void setVariant(DtcVariant aVariant) {
        mVariant = aVariant;
    }

}
