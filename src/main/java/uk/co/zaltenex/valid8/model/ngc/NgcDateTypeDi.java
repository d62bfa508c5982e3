/*
 * Shared base for NGC date and time items. Each validate method hands the raw text to an injected
 * DateValidator, which returns null when the text is valid or a message otherwise. A message is
 * reported through itemError before false is returned. getJavaValue parses non-empty text with the
 * subclass's getFormat pattern in the item's time zone, Europe/London unless setTimeZone changes
 * it.
 */
package uk.co.zaltenex.valid8.model.ngc;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.date.DateValidator;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * 
 * Base utility methods for dealing with NGC dates and times
 *         
 *
 */
public abstract class NgcDateTypeDi extends NgcDi<DateTime> {
	
	/**
	 * 
	 * Default time zone is Europe/London
	 */
	private DateTimeZone mTimeZone = DateTimeZone.forID("Europe/London");

	/**
	 * Injected by Spring under the named qualifier; every validate method and getDateValidator
	 * dereference it, so it must be wired before validation runs.
	 */
	@Autowired
	@Qualifier("v8_ngc_DateValidator")
	private DateValidator mDateValidator;

	@Override
	public Integer getDecimals() {
		return null;
	}

	@Override
	public Boolean getSigned() {
		return null;
	}

	protected boolean validateTime(ErrorHandler aErrors, String aValue,
			Record aRecord) {
		String msg = mDateValidator.validateTime(aValue);

		if (msg == null) {
			return true;
		} else {
			itemError(aErrors, msg, aValue, aRecord);
			return false;
		}
	}

	protected boolean validateDate(ErrorHandler aErrors, String aValue,
			Record aRecord) {
		String msg = mDateValidator.validateDate(aValue);

		if (msg == null) {
			return true;
		} else {
			itemError(aErrors, msg, aValue, aRecord);
			return false;
		}
	}

	protected boolean validateTimestamp(ErrorHandler aErrors, String aValue,
			Record aRecord) {
		// One pattern string supplies both the expected format and the expected length, 14 + 1 + 6
		// = 21 characters.
		String msg = mDateValidator.validateTimestamp(aValue, "yyyyMMddHHmmss.SSSSSS",
				"yyyyMMddHHmmss.SSSSSS".length(), mTimeZone);

		if (msg == null) {
			return true;
		} else {
			itemError(aErrors, msg, aValue, aRecord);
			return false;
		}
	}


	protected boolean validateDateTime(ErrorHandler aErrors, String aValue,
			Record aRecord) {
		String msg = mDateValidator.validateDateTime(aValue, mTimeZone);

		if (msg == null) {
			return true;
		} else {
			itemError(aErrors, msg, aValue, aRecord);
			return false;
		}
	}
	
	@Override
	public DateTime getJavaValue(String aValue) {
		// Empty text maps to null rather than reaching the parser, which would reject it.
		if (aValue.length() == 0) {
			return null;
		}
		
		DateTimeFormatter fmt = DateTimeFormat.forPattern(getFormat());
		// Joda formatters are immutable, so the result of withZone must be reassigned for the zone
		// to apply.
		fmt = fmt.withZone(mTimeZone);
		
		return fmt.parseDateTime(aValue);
		
	}


	/**
	 * This allows us to set the timezone to be used.  The default is Europe/London.
	 * @param aTimeZone The TimeZone in which to interpret the date
	 */
	public void setTimeZone(DateTimeZone aTimeZone) {
		mTimeZone = aTimeZone;
	}

	public DateValidator getDateValidator() {
		return mDateValidator;
	}
	
}
