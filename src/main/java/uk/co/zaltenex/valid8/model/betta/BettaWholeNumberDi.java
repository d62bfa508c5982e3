package uk.co.zaltenex.valid8.model.betta;

import java.math.BigInteger;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.IntMinusCharset;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * The abstraction for all Betta number data item types (i.e. INT types).
 * 
 */
public abstract class BettaWholeNumberDi extends BettaNumberDi<BigInteger>
{
	private boolean mPragmaticValidation;
	
	/**
	 * Indicates if this user wants pragmatic validation.
	 * A true value means do not check for padded zeros with whole numbers. 
	 *  
	 * @param	aPragmaticValidation
	 * 				true means do not check for padded zeros if false check zeros
	 */
	public void setPragmaticValidation(boolean aPragmaticValidation){
		mPragmaticValidation=aPragmaticValidation;
	}

	@Override
	public void setDomainDefaults() {
		// A signed item gets one extra character for the sign.
		if(isSigned()) {
			setLength(getLength() + 1); //+1 for the sign
			setCharset(new IntMinusCharset()); 
		} else {
			setCharset(new UnsignedIntCharset());
		}
	}

	/**
	 * Override to add any specific domain rules.
	 * The DI length may have been changed already -
	 * e.g. signed whole numbers add a +1 to the length.
	 */
	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
		// Need to check ranges first
		if (!validateAgainstNumericValidValues(aErrors, aData, aRecord)) {
			return false;
		}
		if (!validateAgainstIntegerRange(aErrors, aData, aRecord)) {
			return false;
		}
		
		if (!validateSign(aErrors, aData, aRecord)) {
			return false;
		}
		int length = aData.length();
		String data;
		//if negative, ignore the sign
		if(aData.startsWith("-")) {
			data = aData.substring(1);
			length--;
		} else {
			data = aData;
		}
		// The length excludes a leading "-", so "-123" fits a logical length of 3.
		if(length > getLogicalLength()) {
			itemError(aErrors, "v8.di.tooLong", aData, aRecord);
			return false;
		}
		
		//check leading zeroes
		//mPragmaticValidation means do not check for zero padding
		if (!mPragmaticValidation && data.startsWith("0") && length > 1) {
			itemError(aErrors, "v8.di.betta.leadingZerosNotAllowed", aData, aRecord);
			return false;
		}
		
		return true;
	}
	
	@Override
	public BigInteger getJavaValue(String aValue) {
		// Empty text maps to null. Other text that is not numeric makes BigInteger throw
		// NumberFormatException.
		if(aValue.length() == 0) {
			return null;
		}
		return new BigInteger(aValue);
	}
	
}
