package uk.co.zaltenex.valid8.model.betta;

import java.math.BigDecimal;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.FloatMinusCharset;
import uk.co.zaltenex.valid8.model.charset.IntMinusCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedFloatCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * The abstraction for all Betta floating point data item types (i.e. REAL and Monetary).
 */
public abstract class BettaFloatingPointDi 
	extends BettaNumberDi<BigDecimal> 
{
	private boolean mPragmaticValidation;

	/**
	 * Indicates if this user wants pragmatic validation.
	 * A true value means do not check for padded zeros with real numbers.
	 * 
	 * @param	aPragmaticValidation
	 * 				true means do not check for padded zeros else check zeros
	 */
	public void setPragmaticValidation(boolean aPragmaticValidation){
		mPragmaticValidation=aPragmaticValidation;
	}

	/**
	 * Widens the length for the decimal point, and a leading zero when all digits are decimals,
	 * then for the sign. For example, length 5 with 2 decimals becomes 6 ("123.45"), and length 5
	 * with 5 decimals becomes 7 ("0.12345"). A sign adds one more.
	 */
	@Override
	public void setDomainDefaults() {
		Integer decimals = getDecimals();
		if(decimals > 0) { //+1 for the decimal point
			Integer length = getLength();
			if(decimals == length) {
				setLength(length + 2); //room for the leading zero as well
			} else {
				setLength(length + 1);
			}
		}

		if(isSigned()) {
			setLength(getLength() + 1); //+1 for the sign
			if(decimals > 0) {
				setCharset(new FloatMinusCharset());
			} else {
				//decimals == 0 equivalent to INT
				setCharset(new IntMinusCharset());
			}
		} else {
			if(decimals > 0) {
				setCharset(new UnsignedFloatCharset());
			} else {
				setCharset(new UnsignedIntCharset());
			}
		}
	}

	/**
	 * Validate data item, applying Betta rules
	 */
	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
		// This length includes any leading "-". It is reduced below so that it indexes the
		// unsigned data.
		int length = aData.length();
		
		// The valid-values, range and sign checks run first, on the raw text with its sign.
		if (!validateAgainstNumericValidValues(aErrors, aData, aRecord)) {
			return false;
		}
		
		if (!validateAgainstNumericRange(aErrors, aData, aRecord)) {
			return false;
		}
		if (!validateSign(aErrors, aData, aRecord)) {
			return false;
		}
		if(getDecimals() >= 0) {
			String data = aData;
			//if negative, ignore the sign
			if(aData.startsWith("-")) {
				data = aData.substring(1);
				length--;
			}
			int dot = data.indexOf('.');
			if(dot == -1) {
				//check that the integer part is OK
				return validateIntegerPart(data, aErrors, aData, aRecord);
			} else {
				//check the integer part is OK
				if (!validateIntegerPart(data.substring(0, dot), aErrors, aData, aRecord)) {
					return false;
				}
				//check there isn't a second dot
				if(data.indexOf('.', dot+1) != -1) {
					itemError(aErrors, "v8.di.betta.onlyOneDecimalPointAllowed", aData, aRecord);
					return false;
				}
				//check the decimal part is correct
				if(length - (dot + 1) > getDecimals()) {
					itemError(aErrors, "v8.di.betta.tooManyDecimalPlaces", aData, aRecord);
					return false;
				}
				//a pure REAL must not start with the dot
				if(dot == 0 && getDecimals() == getLogicalLength()) {
					itemError(aErrors, "v8.di.betta.decimalCantStartWithDot", aData, aRecord);
					return false;
				}
				//a pure REAL must start with zero dot
				if(getDecimals() == getLogicalLength()) {
					if(!data.startsWith("0.")) {
						itemError(aErrors, "v8.di.betta.decimalMustStartWithZeroDot", aData, aRecord);
						return false;
					}
				//otherwise a zero padded integer part is not allowed
				} else if (!mPragmaticValidation && data.startsWith("0.")) {
					itemError(aErrors, "v8.di.betta.decimalPlacesMustNotBeZeroPadded", aData, aRecord);
					return false;
				}
				//check trailing zeros in decimalpart (anything less than 2 is cool)
				if(data.charAt(length - 1) == '0' && dot <= length - 3) {
					itemError(aErrors, "v8.di.betta.trailingZerosNotAllowed", aData, aRecord);
					return false;
				}
				//check leading zeros in integer part
				if(data.charAt(0) == '0' && dot != 1) {
					itemError(aErrors, "v8.di.betta.leadingZerosNotAllowed", aData, aRecord);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Validate the integer part of the number.
	 */
	private boolean validateIntegerPart(String aValue, ErrorHandler aErrors, String aData, Record aRecord) {
		//check leading zeroes
		if (aValue.startsWith("0") && (aValue.length()>1)) {
			itemError(aErrors, "v8.di.betta.leadingZerosNotAllowed", aData, aRecord);
			return false;
		}
		//NB test this simple way because the int part is not padded with zeros 
		if(getLogicalLength() > getDecimals()  && aValue.length() > (getLogicalLength() - getDecimals())) {
			itemError(aErrors, "v8.di.tooLong", aData, aRecord);
			return false;
		}
		return true;
	}
	
	@Override
	protected boolean checkDomainAwareLength(int aLength,String aValue){
		// An unsigned item, or a value with a leading "+" or "-", may use the full length. A signed
		// item's value without a sign must fit in one less.
		return ((!isSigned() || aValue.startsWith("+") || aValue.startsWith("-"))?aLength<=getLength():aLength<=getLength()-1);
	}
	
	@Override
	public BigDecimal getJavaValue(String aValue) {
		// Empty text maps to null. Other text that is not numeric makes the BigDecimal constructor
		// throw NumberFormatException.
		if(aValue.length() == 0) {
			return null;
		}
		return new BigDecimal(aValue);
	}	
}
