/*
 * Whole number domain for DTC items. setDomainDefaults widens signed items by one character and
 * picks a signed or unsigned integer charset. checkDomainContent runs four checks in turn: valid
 * values, integer range, sign and leading zeros. It stops at the first check that fails and
 * returns true only when all four pass.
 */
package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.IntCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/** DTC whole number */
public abstract class DtcWholeNumberDi<T> extends DtcNumberDi<T> {
    /** Sets numeric length */
    public void setDomainDefaults() {
        // Length grows from its current value, so a signed item of length 5 becomes 6, leaving
        // room for a value such as '-12345'.
        if (isSigned()) {
            // Allow an extra position for the sign
            setLength(getLength() + 1);
            setCharset(new IntCharset());
        } else {
            setCharset(new UnsignedIntCharset());
        }
    }

    /**
     * The order matters, because only the first failing check reports an error for a given value.
     */
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        if (!validateAgainstNumericValidValues(aErrors, aData, aRecord)) {
            return false;
        }
        if (!validateAgainstIntegerRange(aErrors, aData, aRecord)) {
            return false;
        }
        if (!validateSign(aErrors, aData, aRecord)) {
            return false;
        }

        if (!validateLeadingZeros(aErrors, aData, aRecord)) {
            return false;
        }

        return true;
    }

    /**
     * Trimmed content of zero or one character passes, so blank and '0' are accepted. Longer
     * content fails when its first character is '0': '007' fails, '70' passes, and '-07' passes
     * because its first character is the sign.
     */
    private boolean validateLeadingZeros(ErrorHandler aErrors, String aData, Record aRecord) {
        String content = aData.trim();
        switch (content.length()) {
            case 0:
                // Blank is OK
                return true;
            case 1:
                // A single character, including 0, is OK
                return true;
            default:
                if (content.charAt(0) == '0') {
                    itemError(aErrors, "v8.di.dtc.leadingZerosNotAllowed", aData, aRecord);
                    return false;
                }
                return true;
        }
    }
}
