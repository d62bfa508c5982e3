package uk.co.zaltenex.valid8.model.date;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

/**
 * Check a date against some basic DTC rules.
 */
public class DateValidator implements InitializingBean {
    private Logger mLogger = LoggerFactory.getLogger(DateValidator.class);
    /**
     * Hours in HHmmss run 00 to 23, so validateTime accepts this end-of-day value before parsing.
     */
    public static final String MIDNIGHT_240000 = "240000";

    public static final String INVALID_TIME = "v8.di.date.invalidTime";
    public static final String INVALID_DATE = "v8.di.date.invalidDate";
    public static final String DATE_TOO_EARLY = "v8.di.date.tooEarly";
    public static final String DATE_TOO_LATE = "v8.di.date.tooLate"; 
    public static final String UNPARSABLE_DATE = "v8.di.date.unparsableDate";
    public static final String MUST_BE_FULL = "v8.di.mustBeFull";
    public static final String UNPARSABLE_TIME = "v8.di.date.unparsableTime";

    /**
     * Set only in afterPropertiesSet, so validate depends on that having run after the setters.
     */
    private DateTime mDateFrom;
    private DateTime mDateTo;

    // Time zone and range initialised to default values
    private String mTimeZone = "GMT";
    /**
     * Both years are inclusive. The range runs from 1 Jan of the start year 00:00:00.000 to 31 Dec
     * of the end year 23:59:59.999, in mTimeZone.
     */
    private int mStartYear = 1901;
    private int mEndYear = 2199;

    /**
     * Validate full dates in the human format ddMMccyy. 
     * @param aDate
     * @return message key or null
     */
    public String validateHumanDate(String aDate) {
        // The DateParser is built with the JVM default zone, while the range bounds use mTimeZone.
        return validate(aDate, new DateParser(Formats.HUMAN_DATE), 8);
    }

    /**
     * Validate full dates in the computer format ccyyMMdd. 
     * @param aDate
     * @return message key or null
     */
    public String validateDate(String aDate) {
        return validate(aDate, new DateParser(Formats.COMPUTER_DATE), 8);
    }

    /**
     * Validate a timestamp given its format and length.
     * @param aTimestamp
     * @param aFormat
     * @param aLength
     * @return message key or null
     */
    public String validateTimestamp(String aTimestamp, String aFormat, int aLength) {
        // A pattern DateTimeFormat cannot compile throws IllegalArgumentException here, before
        // validate's catch, so the caller gets the exception and no message key.
        return validate(aTimestamp, new DateParser(aFormat), aLength);
    }

    /**
     * Validate a timestamp given its format and length and time zone.
     * @param aTimestamp
     * @param aFormat
     * @param aLength
     * @return message key or null
     */
    public String validateTimestamp(String aTimestamp, String aFormat, int aLength, DateTimeZone aTimeZone) {
        return validate(aTimestamp, new DateParser(aFormat, aTimeZone), aLength);
    }


    /**
     * Validate full dates in the computer format ccyyMMddHHmmss.
     * @param aDate
     * @return message key or null
     */
    public String validateDateTime(String aDate) {
        return validate(aDate, new DateParser(Formats.DATE_TIME), 14);
    }

    /**
     * Validate full dates in the computer format ccyyMMddHHmmss with time zone.
     * @param aDate
     * @return message key or null
     */
    public String validateDateTime(String aDate, DateTimeZone aTimeZone) {
        return validate(aDate, new DateParser(Formats.DATE_TIME, aTimeZone), 14);
    }

    /**
     * Validate full dates in the NGC computer format ccyy-MM-dd HH:mm.
     * @param aDate
     * @return message key or null
     */
    public String validateNgcDateTime(String aDate) {
        return validate(aDate, new DateParser(Formats.NGC_DATE_TIME), 16);
    }

    /**
     * Basic checks on time
     * @param aTime
     * @return message key or null
     */
    public String validateTime(String aTime) {
        // The length is checked first, so a 5-character or 7-character value gives INVALID_TIME
        // and is never parsed.
        if (aTime.length() != 6) return INVALID_TIME;
        if (MIDNIGHT_240000.equals(aTime)) return null;
        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(Formats.TIME);
            // Parsed only to provoke an exception on a bad time
            formatter.parseDateTime(aTime);
            return null;
        } catch (IllegalArgumentException iae) {
            return UNPARSABLE_TIME;
        }
    }

    /**
     * Validate the date string using the parser and length given
     * @param aDate
     * @param aParser
     * @param aLength
     * @return message key or null
     */
    private String validate(String aDate, DateParser aParser, int aLength) {
        // A value of the wrong length, for example 7 characters for an 8-character format, gives
        // MUST_BE_FULL before any parse. A null value throws NullPointerException.
        if (aDate.length() != aLength) return MUST_BE_FULL;
        try {
            DateTime date = aParser.parseDateTime(aDate);
            // isBefore and isAfter are strict, so values exactly on either bound pass.
            if (date.isBefore(mDateFrom)) return DATE_TOO_EARLY;
            if (date.isAfter(mDateTo)) return DATE_TOO_LATE;
        } catch (IllegalArgumentException iae) {
            // Only parse failures are logged. Out-of-range dates return their key silently.
            mLogger.info(String.format("Cannot parse date [%s] with format [%s]", aDate, aParser.getFormat()));
            return UNPARSABLE_DATE; 
        }
        return null;
    }

    /**
     * Set the time zone used for the allowable date range. Defaults to GMT.
     * @param aTimeZone
     */
    public void setTimeZone(String aTimeZone) {
        // Read only by afterPropertiesSet, so a change after that has no effect on the range.
        mTimeZone = aTimeZone;
    }

    /**
     * Latest allowable date. Defaults to 2199.
     * @param aYear
     */
    public void setEndYear(int aYear) {
        mEndYear = aYear;
    }

    /**
     * Earliest allowable date. Defaults to 1901.
     * @param aYear
     */
    public void setStartYear(int aYear) {
        mStartYear = aYear;
    }

    /**
     * Setup local variables that depend on user-supplied parameters
     */
    public void afterPropertiesSet() throws Exception {
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a misspelt
        // zone silently gives GMT bounds.
        TimeZone zone = TimeZone.getTimeZone(mTimeZone);
        DateTimeZone dateTimeZone = DateTimeZone.forTimeZone(zone);
        mDateFrom = new DateTime(mStartYear, 1, 1, 0, 0, 0, 0, dateTimeZone);
        mDateTo = new DateTime(mEndYear, 12, 31, 23, 59, 59, 999, dateTimeZone);
    }
}
