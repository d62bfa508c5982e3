package uk.co.zaltenex.valid8.model.ngc;

import java.math.BigInteger;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.IntCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 *
 * Abstract implementation for NGC numeric data items who do not have
 * a fractional part.
 * <p/>
 *
 */
public abstract class NgcWholeNumberDi extends NgcNumberDi<BigInteger> {

    @Override
    public void setDomainDefaults() {
        // Example: a signed item of length 5 becomes 6 to hold the leading sign.
        if (isSigned()) {
            // one extra character for the sign
            setLength(getLength() + 1);
            setCharset(new IntCharset());
        } else {
            setCharset(new UnsignedIntCharset());
        }
    }

    /**
     * The checks run in order, and the first failure records its error and stops.
     */
    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {

        // 1) validate against all the valid values in the collection
        if (!validateAgainstNumericValidValues(aErrors, aData, aRecord)) {
            return false;
        }
        
        // 2) Validates against the Range.
        if (!validateAgainstIntegerRange(aErrors, aData, aRecord)) {
            return false;
        }

        // 3) Validates the sign.
        if (!validateSign(aErrors, aData, aRecord)) {
            return false;
        }

        return true;
    }

    @Override
    public BigInteger getJavaValue(String aValue) {
        // An empty string means no value. Non-numeric text makes BigInteger throw
        // NumberFormatException.
        if (aValue.length() == 0) {
            return null;
        }

        return new BigInteger(aValue);
    }
}
