/*
 * Code item whose content passes only when validateAgainstValidValues accepts it. It has no
 * explicit format, and its Java value is the raw text.
 */
package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * DTC Code item.
 */
public class DtcCodeDi extends DtcDi<String> {

    /**
     * Replaces the DtcDi default, which accepts any content, with a check against the item's valid
     * values.
     */
    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        // Validate against Valid Values
        return validateAgainstValidValues(aErrors, aData, aRecord);
    }

    @Override
    public String getFormat() {
        // No explicit format available
        return null;
    }

    @Override
    public String getJavaValue(String aValue) {
        return aValue;
    }
}
