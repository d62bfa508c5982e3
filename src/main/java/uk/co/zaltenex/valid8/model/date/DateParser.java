package uk.co.zaltenex.valid8.model.date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Set up and use a date parser before use in a date checker.
 */
public class DateParser {
    private String mFormat;
    private DateTimeFormatter mFormatter;
    private DateTimeZone mTimeZone;

    /**
     * Setup using default time zone
     * @param aFormat 
     */
    public DateParser(String aFormat) {
        this(aFormat, DateTimeZone.getDefault());
    }

    /**
     * Constructor 
     * @param aFormat
     * @param aTimeZone
     */
    public DateParser(String aFormat, DateTimeZone aTimeZone) {
        mFormat = aFormat;
        // DateTimeFormat.forPattern throws IllegalArgumentException on a bad pattern, so an
        // invalid format fails here, at construction, and not later in parseDateTime.
        mFormatter = DateTimeFormat.forPattern(aFormat);
        mTimeZone = aTimeZone;
    }

    /**
     * Return format
     * @return format
     */
    public String getFormat() {
        return mFormat;
    }

    /**
     * Parse a date
     * @param aDateTime
     * @return datetime
     * @throws IllegalArgumentException
     */
    public DateTime parseDateTime(String aDateTime) throws IllegalArgumentException {
        // withZone returns a new formatter, so the stored one is left zone-free and each parse
        // reads wall-clock fields in mTimeZone.
        DateTimeFormatter formatter = mFormatter.withZone(mTimeZone);
        return formatter.parseDateTime(aDateTime);
    }
}
