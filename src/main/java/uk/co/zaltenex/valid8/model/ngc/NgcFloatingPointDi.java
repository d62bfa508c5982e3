package uk.co.zaltenex.valid8.model.ngc;

import java.math.BigDecimal;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.FloatCharset;
import uk.co.zaltenex.valid8.model.charset.IntCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedFloatCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Abstract implementation for NGC numeric data items who have an optional fractional part (commonly known as <i>real numbers</i>).
 * 
 */
public abstract class NgcFloatingPointDi extends NgcNumberDi<BigDecimal> {


	/**
	 * Worked example: length 5 with decimals 2 becomes 6, for the point. Length 2 with decimals 2
	 * becomes 4, as in "0.25". A signed item adds one more.
	 */
	@Override
	public void setDomainDefaults() {
		Integer decimals = getDecimals();
		
		if (decimals > 0) {
			Integer length = getLength();
			
			//if we have all decimals, then increase length by 2, otherwise just by 1
			if (decimals == length) {
				setLength(length + 2);
			} else {
				setLength(length + 1);
			}
		}
		
		// The charset follows the sign and whether there is a fractional part.
		if (isSigned()) {
			// one extra character for the sign
			setLength(getLength() + 1);
			
			if (decimals > 0) {
				// we have some decimal values, so use the FloatCharSet
				setCharset(new FloatCharset());
			} else {
				// we have no decimal values, so use the IntCharSet
				setCharset(new IntCharset());
			}
		} else {
			// we are not signed, so we might just have unsigned numbers
			if (decimals > 0) {
				// we have a fractional part so we need digits and a decimal point
				setCharset(new UnsignedFloatCharset());
			} else {
				// we do not have a fractional part so can use just 0->9
				setCharset(new UnsignedIntCharset());
			}
		}		
	}
	
	/**
	 * The checks run in order; the first failure records its error and stops the rest.
	 */
	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData,
			Record aRecord) {

		// This is the full text length, including any sign and the point.
		int length =aData.length();

		// 1) validate against all the valid values in the collection
		if (!validateAgainstNumericValidValues(aErrors, aData, aRecord)) {
			return false;
		}

		// 2) Validates against the Range.
		if (!validateAgainstNumericRange(aErrors, aData, aRecord)) {
			return false;
		}
		
		// the number of characters this data item will use has been adjusted
		// during setDomainDefaults
		if (!validateSign(aErrors, aData, aRecord)) {
			return false;
		}
		
		// additional checks on the decimal part
		Integer decimals = getDecimals();
		if (decimals > 0) {
			// find the decimal point
			int dot = aData.indexOf('.');
			
			// Whole values still need the point: with decimals 2, "12" fails and "12.00" passes.
			if (dot == -1) {
				itemError(aErrors, "v8.di.dtc.decimalsPointIsMandatory", aData, aRecord);
				return false;
			}
			
			// must not have a dot at the end
			if ((dot + 1) >= length) {
				// "12." ends with the point and is rejected here.
				itemError(aErrors, "v8.di.dtc.decimalCantEndWithDot", aData, aRecord);
				return false;
			}
			
			// must not have a dot at the beginning
			if (dot == 0) {
				// ".50" is rejected here, so the integer part needs at least one digit.
				itemError(aErrors, "v8.di.dtc.decimalCantStartWithDot", aData, aRecord);
				return false;
			}
			
			// must not have 2 dots
			if (aData.indexOf('.', dot + 1) != -1) {
				itemError(aErrors, "v8.di.dtc.onlyOneDecimalPointAllowed", aData, aRecord);
				return false;
			}
			
			// must not have more characters after point than we have said we will allow
			if (length - (dot + 1) > decimals) {
				// With decimals 2, "1.234" fails here.
				itemError(aErrors, "v8.di.dtc.tooManyDecimalPlaces", aData, aRecord);
				return false;
			}
			
			// fewer decimal places than specified are not allowed; they must be zero padded
			if (length - (dot + 1) != decimals) {
				// Only shorter fractions reach this point: with decimals 2, "1.2" fails and "1.20"
				// passes.
				itemError(aErrors, "v8.di.dtc.decimalPlacesMustBeZeroPadded", aData, aRecord);
				return false;
			}
						
			// a leading '0' is only allowed as the single digit
			// before the decimal point
			if (aData.charAt(0) == '0' && dot != 1) {
				itemError(aErrors, "v8.di.dtc.leadingZerosNotAllowed", aData, aRecord);
				return false;
			}
		} 

		
		return true;
	}

	@Override
	public BigDecimal getJavaValue(String aValue) {

		// An empty string means no value. BigDecimal keeps the scale, so "1.20" has scale 2.
		if (aValue.length() == 0) {
			return null;
		}
		
		BigDecimal d = new BigDecimal(aValue);
		return d;
	}

	
}
