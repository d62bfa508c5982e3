package uk.co.zaltenex.valid8.model.dtc;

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
 * A date item.
 */
public abstract class DtcDateTypeDi extends DtcDi<DateTime> {

    // Zone used when parsing and validating this item
    private DateTimeZone mTimeZone = DateTimeZone.forID("Europe/London");

    /**
     * Every validate method and getDateValidator depend on this being injected before use.
     */
    @Autowired
    @Qualifier ("v8_dtc_DateValidator")
    private DateValidator mDateValidator;

    /**
     * Date items have no decimals or sign.
     */
    @Override
    public Integer getDecimals() {
        return null;
    }

    @Override
    public Boolean getSigned() {
        return null;
    }

    /**
     * Check that value is an acceptable DTC instance of a time
     * @param  aErrors      object to capture errors
     * @param  aValue       the value to check 
     * @param  aRecord      record context to capture with error
     * @return true on success
     */
    protected boolean validateTime(ErrorHandler aErrors, String aValue, Record aRecord) {
        // Ignores mTimeZone. It only checks for 6 characters and HHmmss, with "240000" also
        // accepted.
        String msg = mDateValidator.validateTime(aValue);
        if (msg == null) return true;
        itemError(aErrors, msg, aValue, aRecord);
        return false;
    }

    /**
     * Check that value is an acceptable DTC instance of a date
     * @param  aErrors      object to capture errors
     * @param  aValue       the value to check 
     * @param  aRecord      record context to capture with error
     * @return true on success
     */
    protected boolean validateDate(ErrorHandler aErrors, String aValue, Record aRecord) {
        // Ignores mTimeZone. The validator parses ccyyMMdd in the JVM default zone.
        String msg = mDateValidator.validateDate(aValue);
        if (msg == null) return true;
        itemError(aErrors, msg, aValue, aRecord);
        return false;
    }

    /**
     * Check the timestamp
     * @param  aErrors      object to capture errors
     * @param  aValue       the value to check 
     * @param  aRecord      record context to capture with error
     * @return true on success
     */
    protected boolean validateTimestamp(ErrorHandler aErrors, String aValue, Record aRecord) {
        // 21 is the length of yyyyMMddHHmmss.SSSSSS: 14 digits, a dot and 6 fraction digits.
        // getFormat must yield that length.
        String msg = mDateValidator.validateTimestamp(aValue, getFormat(), 21, mTimeZone);
        if (msg == null) return true;
        itemError(aErrors, msg, aValue, aRecord);
        return false;
    }

    /**
     * Check that value is an acceptable DTC instance of a date/time
     * @param  aErrors      object to capture errors
     * @param  aValue       the value to check 
     * @param  aRecord      record context to capture with error
     * @return true on success
     */
    protected boolean validateDateTime(ErrorHandler aErrors, String aValue, Record aRecord) {
        // Parsed in mTimeZone, so the wall-clock time is compared against the validator's range
        // bounds.
        String msg = mDateValidator.validateDateTime(aValue, mTimeZone);
        if (msg == null) return true;
        itemError(aErrors, msg, aValue, aRecord);
        return false;
    }

    /**
     * Returns the Java value representation of the field based on the string value. 
     * Empty fields yield a null value.
     * 
     * @param aValue string value of the field 
     * @return Java representation of field, or null if the value is empty
     */
    @Override
    public DateTime getJavaValue(String aValue) {
        // An empty string gives null and a null value throws NullPointerException. Unparsable text
        // throws IllegalArgumentException here rather than returning a message key.
        if (aValue.length() == 0) return null;
        DateTimeFormatter formatter = DateTimeFormat.forPattern(getFormat());
        // Use single time zone for this content
        formatter = formatter.withZone(mTimeZone);
        return formatter.parseDateTime(aValue);
    }

    /**
     * Sets the time zone that applies when validating dates
     * @param aTimeZone the zone to use
     */
    public void setTimeZone(DateTimeZone aTimeZone) {
        // Affects validateTimestamp, validateDateTime and getJavaValue only, not validateDate or
        // validateTime.
        mTimeZone = aTimeZone;
    }

    public DateValidator getDateValidator() {
        return mDateValidator;
    }
}
