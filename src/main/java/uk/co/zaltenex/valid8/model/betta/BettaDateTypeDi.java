/*
 * Base for date and time items. Each validate helper asks the injected DateValidator for a
 * message. A null message means valid; otherwise it records an item error and returns false.
 * getJavaValue parses text with the subclass's getFormat pattern in the item's time zone,
 * Europe/London unless setTimeZone changes it. Decimals and sign do not apply.
 */
package uk.co.zaltenex.valid8.model.betta;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.date.DateValidator;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public abstract class BettaDateTypeDi extends BettaDi<DateTime> {

    /**
     * Shared by validateDateTime, validateTimestamp and getJavaValue, so checks and parsing use
     * one zone.
     */
    private DateTimeZone mTimeZone = DateTimeZone.forID("Europe/London");

    /**
     * Injected by Spring under this qualifier; the validate helpers need a Spring-managed
     * instance.
     */
    @Autowired
    @Qualifier("v8_betta_DateValidator")
    private DateValidator mDateValidator;

    @Override
    public Integer getDecimals() {
        // Not applicable to dates/times
        return null;
    }

    @Override
    public Boolean getSigned() {
        // Not applicable to dates/times
        return null;
    }

    protected boolean validateTime(ErrorHandler aErrors, String aValue, Record aRecord) {
        String msg = mDateValidator.validateTime(aValue);
        if (msg==null) {
            return true;
        } else {
            itemError(aErrors, msg, aValue, aRecord);
        }
        return false;
    }

    protected boolean validateDate(ErrorHandler aErrors, String aValue, Record aRecord) {

        String msg = mDateValidator.validateDate(aValue);
        if (msg==null) {
            return true;
        } else {
            itemError(aErrors, msg, aValue, aRecord);
        }
        return false;

    }

    protected boolean validateTimestamp(ErrorHandler aErrors, String aValue,Record aRecord) {

        // The pattern's own length, 21 characters, is passed as the expected length: 14 for the
        // date and time digits, 1 for the dot and 6 fractional digits.
        String timestamp = "yyyyMMddHHmmss.SSSSSS";
        String msg = mDateValidator.validateTimestamp(aValue,timestamp,timestamp.length(),mTimeZone);
        if (msg==null){
            return true;
        } else {
            itemError(aErrors,msg,aValue,aRecord);
        }
        return false;

    }

    protected boolean validateDateTime(ErrorHandler aErrors, String aValue, Record aRecord) {

        String msg = mDateValidator.validateDateTime(aValue,mTimeZone);
        if (msg == null) {
            return true;
        } else {
            itemError(aErrors, msg, aValue, aRecord);
        }
        return false;
    }

    @Override
    public DateTime getJavaValue(String aValue) {
        // An empty value gives null instead of a parse failure; any other text that fails the
        // pattern makes Joda throw IllegalArgumentException.
        if (aValue.length() ==0) {
            return null;
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern(getFormat());

        formatter = formatter.withZone(mTimeZone);

        return formatter.parseDateTime(aValue);
    }

    public void setTimeZone(DateTimeZone aTimeZone) {
        mTimeZone = aTimeZone;
    }

    public DateValidator getDateValidator() {
        return mDateValidator;
    }
}
