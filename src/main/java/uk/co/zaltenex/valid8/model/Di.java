package uk.co.zaltenex.valid8.model;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import uk.co.zaltenex.valid8.model.charset.Charset;
import uk.co.zaltenex.valid8.model.charset.CharsetParser;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.service.LogicalType;
import uk.co.zaltenex.valid8.util.StringRoutines;

/**
 * An abstract data item class. The validation steps are common, but the concrete classes are
 * specialised for different types of data.
 */
public abstract class Di<T> {
	/**
	 * Comparison result code.
	 */
    public static final int BIGGER = 1;
	/**
	 * Comparison result code.
	 */
    public static final int SMALLER = -1;
	/**
	 * Comparison result code.
	 */
    public static final int EQUALS = 1;
	/**
	 * Code for a positive number in a sign byte.
	 */
	private static final char PLUS = '+';
	/**
	 * Code for a negative number in a sign byte.
	 */
	private static final char MINUS = '-';

	/**
	 * The counter of this data item.
	 */
	private String mCounter;
	
	/**
	 * The data item description.
	 */
	private String mItemDetails;
	
	/**
	 * Whether this item is mandatory, optional, etc.
	 */
	private Optionality mOptionality;
	
	/**
	 * Unique Item Alias.
	 */
	private String mAlias;
	
	/**
	 * Unique domain, e.g CMEAC, DEGREE.
	 */
	private String mDomain;
	
	/**
	 * The item name, e.g., contact_name.
	 */
	private String mItemName;
	
	/**
	 * The length of this data item.
	 */
	private Integer mLength;
	
	/**
	 * The logical length of this data item.
	 */
	private Integer mLogicalLength;
	
	/**
	 * The number of decimal places for numeric items.
	 */
	private Integer mDecimals;
	
	/**
	 * If a number, is it signed?
	 */
	private Boolean mSigned;
	
	/**
	 * Defined domain validation policy to be used.
	 */
	private String mValidation;
	
	/**
	 * A list of allowed values.
	 */
	private List<ValidItem> mValidValues = new ArrayList<ValidItem>();
	
	/**
	 * A range that the value of the data item has to be in. A convenient alternative to providing a
	 * full set of valid values. The range is in the form Low:High, where High may be "*" to leave
	 * the upper end of the range unchecked.
	 */
	private String mRange;
	
	/**
	 * A check digit is to be present and the value given describes the check digit method.
	 */
	private String mCheckDigit;
	
	/**
	 * A charset specification of the characters allowed in this item. When set, it is used
	 * instead of the item's charset.
	 */
	private String mAllowedSet;
	
	/**
	 * The charset to which the contents of this item have to adhere.
	 */
	private Charset mCharset;
	
	/**
	 * The logical data type of this item.
	 */
	private LogicalType mLogicalType;
	
	/**
	 * Every property is filled in afterwards through the setters. Only the valid values list
	 * starts non-null, as an empty list.
	 */
	public Di() {
		// do nothing
	}
	
	/**
	 * @return the allowed set
	 */
	public String getAllowedSet() {
		return mAllowedSet;
	}

	/**
	 * @param pAllowedSet the allowed set to set
	 */
	public void setAllowedSet(String pAllowedSet) {
		mAllowedSet = pAllowedSet;
	}

	/**
	 * @return the checkDigit
	 */
	public String getCheckDigit() {
		return mCheckDigit;
	}

	/**
	 * @param pCheckDigit the checkDigit to set
	 */
	public void setCheckDigit(String pCheckDigit) {
		mCheckDigit = pCheckDigit;
	}

	/**
	 * @return the range
	 */
	public String getRange() {
		return mRange;
	}

	/**
	 * @param pRange the range to set
	 */
	public void setRange(String pRange) {
		mRange = pRange;
	}

	/**
	 * @return the validation
	 */
	public String getValidation() {
		return mValidation;
	}

	/**
	 * @param pValidation the validation to set
	 */
	public void setValidation(String pValidation) {
		mValidation = pValidation;
	}

	/**
	 * @return the counter
	 */
	public String getCounter() {
		return mCounter;
	}

	/**
	 * @param pCounter the counter to set
	 */
	public void setCounter(String pCounter) {
		mCounter = pCounter;
	}

	/**
	 * @return the itemDetails
	 */
	public String getItemDetails() {
		return mItemDetails;
	}

	/**
	 * @param pItemDetails the itemDetails to set
	 */
	public void setItemDetails(String pItemDetails) {
		mItemDetails = pItemDetails;
	}

	/**
	 * @return the optionality
	 */
	public Optionality getOptionality() {
		return mOptionality;
	}

	/**
	 * @param pOptionality the optionality to set
	 */
	public void setOptionality(Optionality pOptionality) {
		mOptionality = pOptionality;
	}
	
	/**
	 * @param pOptionality the optionality to set as text.
	 */
	public abstract void setOptionality(String pOptionality);


	/**
	 * @return the numberOfDecimals
	 */
	public Integer getDecimals() {
		return mDecimals;
	}

	/**
	 * @return the logical length
	 */
	public Integer getLogicalLength() {
		return mLogicalLength;
	}

	/**
	 * @param pNumberOfDecimals
	 *            the numberOfDecimals to set
	 */
	public void setDecimals(Integer pNumberOfDecimals) {
		mDecimals = pNumberOfDecimals;
	}

	/**
	 * @return the itemName
	 */
	public String getItemName() {
		return mItemName;
	}

	/**
	 * @param pItemName the itemName to set
	 */
	public void setItemName(String pItemName) {
		mItemName = pItemName;
	}

	/**
	 * @return the length
	 */
	public int getLength() {
		// Unboxes the stored Integer, so the length must be set before this is called or
		// validation runs.
		return mLength;
	}

	/**
	 * @param pLength the length to set
	 */
	public void setLength(Integer pLength) {
		mLength = pLength;
	}

	/**
	 * @param pLength the logical length to set; also sets the length.
	 */
	public void setLogicalLength(Integer pLength) {
		// Both lengths start out equal; a later setLength changes only the physical length.
		mLogicalLength = pLength;
		setLength(pLength);
	}
	
	/**
	 * @return whether this is a signed numeric
	 */
	public Boolean getSigned() {
		return mSigned;
	}

	/**
	 * @param pSigned whether this is a signed numeric
	 */
	public void setSigned(Boolean pSigned) {
		mSigned = pSigned;
	}

	/**
	 * @return the alias
	 */
	public String getAlias() {
		return mAlias;
	}

	/**
	 * @param pAlias the alias to set
	 */
	public void setAlias(String pAlias) {
		mAlias = pAlias;
	}

	/**
	 * @return the validValues
	 */
	public List<ValidItem> getValidValues() {
		return mValidValues;
	}

	/**
	 * @param pValidValues the validValues to set
	 */
	public void setValidValues(List<ValidItem> pValidValues) {
		mValidValues = pValidValues;
	}

	/**
	 * Attempt to set decimals, range, etc., from the domain.
	 */
	public abstract void setDomainDefaults();
	
	/*
	 * The validation methods.
	 */
	
	public boolean validate(ErrorHandler pErrors, String pValue, Record pRecord) {
		// Steps run in order and stop at the first failure, so at most one error is recorded per
		// value. pValue must not be null, because its length is read directly.
		if (!checkLength(pErrors, pValue, pRecord)) {
			return false;
		}
		if (pValue.length() == 0) {
			return true;	// zero length is OK if we've passed the length check
		}
		if (!checkContent(pErrors, pValue, pRecord)) {
			return false;
		}
		if (!checkDomainContent(pErrors, pValue, pRecord)) {
			return false;
		}
		return true;
	}
	
	private boolean checkLength(ErrorHandler pErrors, String pValue, Record pRecord) {
		// check for nullness
		if (StringRoutines.blank(pValue)) {
			// Relies on declaration order in Optionality: MANDATORY and MANDATORYFULL follow
			// FULLIFPRESENT, so only they reject a blank value.
			if (mOptionality.ordinal() > Optionality.FULLIFPRESENT.ordinal()) {
				itemError(pErrors, "v8.di.mandatory", pValue, pRecord);
				return false;
			}
		} else {
			if (mOptionality == Optionality.NOTALLOWED) {
				itemError(pErrors, "v8.di.notAllowed", pValue, pRecord);
				return false;
			}
		}
		
		// check if it's too long
		int len = pValue.length();
		// The length check also applies to blank values. Subclasses may widen it by overriding
		// checkDomainAwareLength.
		if (!checkDomainAwareLength(len, pValue)) {
			itemError(pErrors, "v8.di.tooLong", pValue, pRecord);
			return false;
		}
		
		// check fullness
		if (mOptionality == Optionality.FULLIFPRESENT && len > 0 && len < mLength) {
			itemError(pErrors, "v8.di.mustBeFull", pValue, pRecord);
			return false;
		}
		// No emptiness guard is needed, because an empty mandatory value was already rejected
		// above.
		if (mOptionality == Optionality.MANDATORYFULL && len < mLength) {
			itemError(pErrors, "v8.di.mustBeFull", pValue, pRecord);
			return false;
		}
		return true;
	}
	
	/**
	 * Check the data is the right length. May be specialised.
	 * @param pLength the length of the value read in.
	 * @param pValue the value read in.
	 * @return true if the length is correct.
	 */
	protected boolean checkDomainAwareLength(int pLength, String pValue) {
		// Shorter values are accepted, longer ones are not: with a length of 5, "abc" passes and
		// "abcdef" fails.
		return pLength <= mLength;
	}

	private boolean checkContent(ErrorHandler pErrors, String pValue, Record pRecord) {
		// if a valid values list is set, it is used instead of a charset.
		if (mValidValues != null && !mValidValues.isEmpty()) {
			return true;
		}
		
		// get the charset matching the type
		if (mCharset != null && mAllowedSet == null) {
			if (!mCharset.valid(pValue)) {
				itemError(pErrors, "v8.di.illegalCharacters", pValue, pRecord);
				return false;
			}
		}
		if (mAllowedSet != null) {
			// The allowed set is parsed anew on every call.
			CharsetParser parser = new CharsetParser();
			Charset allowed = parser.parse(mAllowedSet);
			if (!allowed.valid(pValue)) {
				itemError(pErrors, "v8.di.illegalCharacters", pValue, pRecord);
				return false;
			}
		}

		return true;
	}

	/**
	 * @return the charset of this DI.
	 */
	public Charset getCharset() {
		return mCharset;
	}

	/**
	 * Generate an data item error message.
	 * @param pError the error message identifier.
	 */
	protected void itemError(ErrorHandler pErrors, String pError, String pValue, Record pRecord) {
		// The counter and item name are passed with each error so the handler can say which item
		// failed.
		pErrors.addItemError(pError, pRecord, pValue, mCounter, mItemName);
	}
	
	protected abstract boolean checkDomainContent(ErrorHandler pErrors, String pValue, Record pRecord);
	
	/**
	 * Matching is by exact, case-sensitive text. A null list accepts any value; an empty list
	 * rejects every value.
	 */
	protected boolean validateAgainstValidValues(ErrorHandler pErrors, String pValue, Record pRecord) {
		if (mValidValues != null) {
			for (ValidItem value : mValidValues) {
				if (value.getValue().equals(pValue)) {
					return true;
				}
			}
			itemError(pErrors, "v8.di.notOneOfAllowedEntries", pValue, pRecord);
			return false;
		}
		return true;
	}

	protected boolean validateAgainstNumericRange(ErrorHandler pErrors, String pValue, Record pRecord) {
		if (mRange == null) {
			return true;
		}
		
		BigDecimal candidate;
		try {
			// The value must parse as a number even when the range has no colon and so goes
			// unchecked.
			candidate = new BigDecimal(pValue);
		} catch (NumberFormatException nfe) {
			itemError(pErrors, "v8.di.invalidNumericValue", pValue, pRecord);
			return false;
		}
		
		int pos = mRange.indexOf(":");
		if (pos == -1) {
			return true;
		}
		
		try {
			BigDecimal start = new BigDecimal(mRange.substring(0,pos));
			
			// check the start of the range
			if (candidate.compareTo(start) == -1) {
				itemError(pErrors, "v8.di.notInRange", pValue, pRecord);
				return false;
			}

			String temp = mRange.substring(pos + 1);
			
			// an upper bound of "*" leaves the range open-ended.
			if (temp.equals("*")) {
				return true;
			}
			
			// check the end of the range
			BigDecimal end = new BigDecimal(temp);
			
			// BIGGER equals 1, which is what compareTo returns when the candidate exceeds the
			// bound.
			if (candidate.compareTo(end) == BIGGER) {
				itemError(pErrors, "v8.di.notInRange", pValue, pRecord);
				return false;
			}
	
			return true;
		} catch (NumberFormatException nfe) {
			// A malformed bound is reported with the range text, not the value.
			itemError(pErrors, "v8.di.invalidRange", mRange, pRecord);
			return false;
		}
	}
	
	/**
	 * This is the whole-number form of the numeric range check. A value like "5.0" does not parse
	 * and is reported as an invalid numeric value.
	 */
	protected boolean validateAgainstIntegerRange(ErrorHandler pErrors, String pValue, Record pRecord) {
		if (mRange == null) {
			return true;
		}
		
		BigInteger candidate;
		try {
			candidate = new BigInteger(pValue);
		} catch (NumberFormatException nfe) {
			itemError(pErrors, "v8.di.invalidNumericValue", pValue, pRecord);
			return false;
		}
		
		int pos = mRange.indexOf(":");
		
		if (pos != -1) {
			try {
				BigInteger start = new BigInteger(mRange.substring(0,pos));
				
				// check the start of the range
				if (candidate.compareTo(start) == -1) {
					itemError(pErrors, "v8.di.notInRange", pValue, pRecord);
					return false;
				}
	
				String temp = mRange.substring(pos + 1);
				
				// an upper bound of "*" leaves the range open-ended.
				if (temp.equals("*")) {
					return true;
				}
				
				// check the end of the range
				BigInteger end = new BigInteger(temp);
				
				if (candidate.compareTo(end) == BIGGER) {
					itemError(pErrors, "v8.di.notInRange", pValue, pRecord);
					return false;
				}
		
				return true;
			} catch (NumberFormatException nfe) {
				itemError(pErrors, "v8.di.invalidRange", mRange, pRecord);
				return false;
			}
		}
		return true;
	}
	
	/**
	 * The value must parse as a double, but the match is by text, so "1.0" does not match an entry
	 * of "1". A non-numeric entry met before the match fails the value.
	 */
	protected boolean validateAgainstNumericValidValues(ErrorHandler pErrors, String pValue, Record pRecord) {
		if (mValidValues != null) {
			// check the value
			try {
				Double.parseDouble(pValue);
			} catch (NumberFormatException nfe) {
				itemError(pErrors, "v8.di.invalidNumericValue", pValue, pRecord);
				return false;
			}
			
			for (ValidItem value : mValidValues) {
				// NB at this point the parse can be found to have failed, due to bad data in the valid values table
				try {
					Double.parseDouble(value.getValue());
				} catch (NumberFormatException nfe) {
					itemError(pErrors, "v8.di.invalidValidValue", pValue, pRecord);
					return false;
				}
				if (value.getValue().equals(pValue)) {
					return true;
				}
			}
			itemError(pErrors, "v8.di.notOneOfAllowedEntries", pValue, pRecord);
			return false;
		}
		return true;
	}
	
	protected boolean validateSign(ErrorHandler pErrors, String pValue, Record pRecord) {
		// Unboxes mSigned, so it must be set. A sign is accepted only as the first character:
		// "-12" passes, "12-" fails.
		if (mSigned) {
			int sign = pValue.lastIndexOf(PLUS);
			if (sign > 0) {
				itemError(pErrors, "v8.di.misplacedSign", pValue, pRecord);
				return false;
			}
			sign = pValue.lastIndexOf(MINUS);
			if (sign > 0) {
				itemError(pErrors, "v8.di.misplacedSign", pValue, pRecord);
				return false;
			}
		}
		return true;
	}
	
	public abstract String getFormat();
	
	public abstract String getFormattedCounter();

	/**
	 * @return the domain name.
	 */
	public String getDomain() {
		return mDomain;
	}
	
	/**
	 * Set the domain name for this item.
	 * @param pName the domain name.
	 */
	public void setDomain(String pName) {
		mDomain = pName;
	}

	/**
	 * @return the type.
	 */
	public LogicalType getLogicalType() {
		return mLogicalType;
	}

	/**
	 * Set the type.
	 * @param pType the type
	 */
	public void setLogicalType(LogicalType pType) {
		mLogicalType = pType;
	}

	/**
	 * The type of data held in this item.
	 * @param aValue the value to translate.
	 * @return the native type representation.
	 */
	public abstract T getJavaValue(String aValue);

	@Override
	public String toString() {
		return mCounter;
	}

	/**
	 * Is this a signed item?
	 * @return true if the item is signed.
	 */
	public boolean isSigned() {
		// Throws NullPointerException if the signed flag was never set.
		return mSigned;
	}

	/**
	 * @param pCharset the charset to set
	 */
	public void setCharset(Charset pCharset) {
		mCharset = pCharset;
	}

}
