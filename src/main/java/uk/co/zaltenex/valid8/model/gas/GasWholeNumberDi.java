package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.IntCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Represents a gas whole number element.
 */
public abstract class GasWholeNumberDi<T> extends GasNumberDi<T> {
    /**
     * Set the defaults for this particular {@code Domain}.
     */
    @Override
    public void setDomainDefaults() {
        // One extra character allows for the sign, e.g. a length of 10 becomes 11; calling this
        // again would add another.
        if (isSigned()) {
            setLength(getLength() + 1);
            setCharset(new IntCharset());
        } else {
            setCharset(new UnsignedIntCharset());
        }
    }

    /**
     * Check that the data item value does not break any domain rules, reporting
     * any problems via the supplied ErrorHandler.
     *
     * @param aErrors The ErrorHandler to be used for reporting errors
     *                (if there are any).
     * @param aData   The data being tested.
     * @param aRecord The current transaction or record.
     *
     * @return true if the content is valid, false otherwise.
     */
    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {

        // Checks run in this order and stop at the first failure, so only one domain error is
        // reported per value.
        if (!validateAgainstNumericValidValues(aErrors, aData, aRecord)) {
            return false;
        }

        if (!validateAgainstIntegerRange(aErrors, aData, aRecord)) {
            return false;
        }

        if (!validateSign(aErrors, aData, aRecord)) {
            return false;
        }

        return true;
    }


}
