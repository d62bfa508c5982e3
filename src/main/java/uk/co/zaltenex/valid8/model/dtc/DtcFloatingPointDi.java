package uk.co.zaltenex.valid8.model.dtc;

import java.math.BigDecimal;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.FloatCharset;
import uk.co.zaltenex.valid8.model.charset.IntCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedFloatCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * 
 * <p>
 * An abstract data item that represent the global aspects of all floating
 * point Dtc item.
 * </p><p>
 * A floating point number format is: NN.NN (any number of digits, a dot and then exactly
 * the configured number of decimals (to the right of the dot)).
 * </p>
 */
public abstract class DtcFloatingPointDi extends DtcNumberDi<BigDecimal>
{

    /**
     * @see uk.co.zaltenex.valid8.model.Di#setDomainDefaults()
     */
    @Override
    public void setDomainDefaults()
    {
        // If there is a decimal part, allow for the decimal point character,
        // and for one leading zero as well when the item is all decimals.
        // A signed item also allows for the sign character.

        Integer decimals = getDecimals();

        // Widens the length to make room for the decimal point. If every digit is a decimal, one
        // more is added for the leading zero. Length 5 with 2 decimals becomes 6 ("123.45"), and
        // length 2 with 2 decimals becomes 4 ("0.12"). getDecimals() is unboxed here, so it must
        // not be null.
        if (decimals > 0)
        {
            Integer length = getLength();
            if (decimals.equals(length))
            {
                setLength(length + 2);
            } else
            {
                setLength(length + 1);
            }
        }

        // A signed item gets one more character for the sign, so "-123.45" needs 7. This runs
        // after the decimal widening, so it adds to the widened length.
        if (isSigned())
        {
            setLength(getLength() + 1);
            if (decimals > 0)
            {
                setCharset(new FloatCharset());
            } else
            {
                setCharset(new IntCharset());
            }
        } else
        {
            if (decimals > 0)
            {
                setCharset(new UnsignedFloatCharset());
            } else
            {
                setCharset(new UnsignedIntCharset());
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected boolean checkDomainContent(
        ErrorHandler aErrors,
        String aData,
        Record aRecord)
    {
        int length = aData.length();
        // Valid values, range and sign are checked before the decimal layout. The first failure is
        // the only error reported.
        if (!validateAgainstNumericValidValues(aErrors, aData, aRecord))
        {
            return false;
        }

        if (!validateAgainstNumericRange(aErrors, aData, aRecord))
        {
            return false;
        }
        
        if (!validateSign(aErrors, aData, aRecord))
        {
            return false;
        }
        
        Integer decimals = getDecimals();
        // Only checked when decimals are configured. Integer-style items stop after the sign
        // check.
        if (decimals>0)
        // Clever bit, this is effectively splitting the floating point into two whole 
        // numbers and operating on that
        {
            int dot = aData.indexOf('.');
            if (dot == -1)
            {
                itemError(
                    aErrors,
                    "v8.di.dtc.decimalsPointIsMandatory",
                    aData,
                    aRecord);
                return false;
            }
            if ((dot + 1) >= length)
            {
                itemError(
                    aErrors,
                    "v8.di.dtc.decimalCantEndWithDot",
                    aData,
                    aRecord);
                return false;
            }
            if (dot == 0)
            {
                itemError(
                    aErrors,
                    "v8.di.dtc.decimalCantStartWithDot",
                    aData,
                    aRecord);
                return false;
            }
            if ((aData.indexOf('.', dot + 1)) != -1)
            {
                itemError(
                    aErrors,
                    "v8.di.dtc.onlyOneDecimalPointAllowed",
                    aData,
                    aRecord);
                return false;
            }
            // With 2 decimals, "1.234" fails here, and "1.2" fails the zero-padding check below.
            if ((length - (dot + 1)) > decimals)
            {
                itemError(
                    aErrors,
                    "v8.di.dtc.tooManyDecimalPlaces",
                    aData,
                    aRecord);
                return false;
            }
            if ((length - (dot + 1)) != decimals)
            {
                itemError(
                    aErrors,
                    "v8.di.dtc.decimalPlacesMustBeZeroPadded",
                    aData,
                    aRecord);
                return false;
            }
            // A leading zero is allowed only as the single digit before the point. "0.50" passes
            // and "01.50" fails.
            if ((aData.charAt(0) == '0') && (dot != 1))
            {
                itemError(
                    aErrors,
                    "v8.di.dtc.leadingZerosNotAllowed",
                    aData,
                    aRecord);
                return false;
            }
            // An item with only decimal places must have a zero whole part. With 2 decimals and
            // logical length 2, "0.45" passes and "1.45" is out of range.
            if (decimals.equals(getLogicalLength()))
            {
                Double value = Double.parseDouble(aData);
                if (value.intValue() != 0)
                {
                    itemError(aErrors, "v8.di.notInRange", aData, aRecord);
                    return false;
                }
            } // The whole part must not be longer than the whole length of the DI.
            else
            {
                int integralSize;
                // For a signed value the sign is not counted as a whole digit. For "-123.45" the
                // dot is at 4, so integralSize is 3. For "123.45" it is 3 as well.
                if(aData.startsWith("+") || aData.startsWith("-")){
                	integralSize = aData.length()-(aData.length()-dot+1);
                } else {
                	integralSize = aData.length()-(aData.length()-dot);
                }
                
                // The whole part may have at most logical length minus decimals digits. Logical
                // length 5 with 2 decimals allows 3.
                if (integralSize > getLogicalLength() - decimals)
                {
                    itemError(aErrors, "v8.di.notInRange", aData, aRecord);
                    return false;
                }
            }
        }

        return true;
    }

    /** {@inheritDoc} */
    @Override
    public BigDecimal getJavaValue(String aValue)
    {
        // An empty value maps to null. Any other text that is not a valid decimal makes BigDecimal
        // throw NumberFormatException.
        if (aValue.length() == 0)
            return null;
        return new BigDecimal(aValue);
    }


	@Override
	protected boolean checkDomainAwareLength(int aLength, String aValue) {
		// A signed item whose value has no sign does not use the sign slot, so it may be one
		// character shorter. If the length is 7 after defaults, an unsigned value may have at most
		// 6 characters.
		if (isSigned() && (!aValue.startsWith("+") && !aValue.startsWith("-"))) {
            return (aLength <= getLength()-1);
        }
		return (aLength <= getLength());
	}
}
