package uk.co.zaltenex.valid8.model.gas;

import java.math.BigDecimal;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.FloatCharset;
import uk.co.zaltenex.valid8.model.charset.IntCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedFloatCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Decimal numeric item whose Java value is a BigDecimal. getDecimals() must not be null, because
 * it is unboxed here.
 */
public abstract class GasFloatingPointDi extends GasNumberDi<BigDecimal>
{
    @Override
    public void setDomainDefaults()
    {
        // Worked lengths: length 5 with 2 decimals becomes 6. Length 5 with 5 decimals becomes 7,
        // leaving room for "0." so values out of range can be caught. A signed item adds one more
        // for the sign.
        Integer decimals = getDecimals();

        // if we have decimal places then extend the length to allow for a
        // decimal point, plus an extra character (if decimals == length) so
        // that we can catch out of range values.
        // note that only the length is modified here, the logical length
        // stays as it was
        if (decimals > 0)
        {
            Integer length = getLength();
            if (decimals.equals(length))
                setLength(length + 2);
            else
                setLength(length + 1);
        }

        // One more character for a leading + or -. The charset is chosen from sign and decimals.
        if (isSigned())
        {
            setLength(getLength() + 1);
            if (decimals > 0)
                setCharset(new FloatCharset());
            else
                setCharset(new IntCharset());
        }
        else
        {
            if (decimals > 0)
                setCharset(new UnsignedFloatCharset());
            else
                setCharset(new UnsignedIntCharset());
        }
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord)
    {
        int length = aData.length();

        // Checks run in this order: valid values, range, sign, then decimal layout. The first
        // failure stops the check.
        if (!validateAgainstNumericValidValues(aErrors, aData, aRecord)) return false;

        if (!validateAgainstNumericRange(aErrors, aData, aRecord)) return false;

        // check the sign
        if (!validateSign(aErrors, aData, aRecord)) return false;

        // check for decimal places
        Integer decimals = getDecimals();
        if (decimals > 0)
        {
            // With no point, the value is accepted as a whole number.
            int dot = aData.indexOf('.');

            // check for dot
            if (dot == -1)
            {
                // the dot is not required
                return true;
            }
            else
            {
                // does it come at the end?
                if (dot + 1 >= length)
                {
                    itemError(aErrors, "v8.di.gas.decimalCantEndWithDot", aData, aRecord);
                    return false;
                }
                else if (dot == 0)
                {
                    itemError(aErrors, "v8.di.gas.decimalCantStartWithDot", aData, aRecord);
                    return false;
                }
                else if (aData.indexOf('.', dot + 1) != -1)
                {
                    itemError(aErrors, "v8.di.gas.onlyOneDecimalPointAllowed", aData, aRecord);
                    return false;
                }
                else if (length - (dot + 1) > decimals)
                {
                    itemError(aErrors, "v8.di.gas.tooManyDecimalPlaces", aData, aRecord);
                    return false;
                }
                else if (aData.charAt(0) == '0' && dot != 1)
                {
                    itemError(aErrors, "v8.di.gas.leadingZerosNotAllowed", aData, aRecord);
                    return false;
                }

                // do we have decimals equal to length?
                if (decimals.equals(getLogicalLength()))
                {
                    // then make sure we have a zero
                    Double value = Double.parseDouble(aData);
                    if (value.intValue() != 0)
                    {
                        itemError(aErrors, "v8.di.notInRange", aData, aRecord);
                        return false;
                    }
                }
                else
                {
                    int integralSize;
                    // Digits before the point, not counting the sign. "-12.34" gives 6 - (3 + 4) +
                    // 3 = 2, and "12.34" gives the dot index, 2. With logical length 4 and 2
                    // decimals, "123.4" fails.
                    if (aData.startsWith("+") || aData.startsWith("-"))
                        integralSize = aData.length() - ((aData.length() - dot) + 1);
                    else
                        integralSize = aData.length() - (aData.length() - dot);
                    if (integralSize > getLogicalLength() - decimals)
                    {
                        itemError(aErrors, "v8.di.notInRange", aData, aRecord);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public BigDecimal getJavaValue(String aValue)
    {
        // Empty input means no value. Text that isn't a valid number makes the BigDecimal
        // constructor throw NumberFormatException.
        if (aValue.length() == 0) return null;
        return new BigDecimal(aValue);
    }
    /**
     * Given a length find out if it's valid for this DI. For a signed DI a value given
     * without a sign must fit in one character less than the length.
     * 
     * @param aLength
     * @param aValue
     * @return true if aLength is valid
     */
    @Override
    protected boolean checkDomainAwareLength(int aLength, String aValue)
    {
        // For signed length 6, "12345" may use at most 5 characters and "+12345" may use 6.
        if (isSigned() && (!aValue.startsWith("+") && !aValue.startsWith("-")))
            return aLength <= getLength() - 1;
        else
            return aLength <= getLength();
    }
}
