/*
 * Base for gas data items whose Java value is a Joda DateTime. Subclasses call validateDate,
 * validateTimestamp or validateDateTime from their content checks. Each helper asks the injected
 * date validator for a message and reports any message as an item error. getJavaValue parses with
 * the subclass's getFormat pattern in the item's time zone, which is Europe/London until
 * setTimeZone replaces it.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.date.DateValidator;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public abstract class GasDateTypeDi extends GasDi<DateTime>
{
    /**
     * Decimals and sign have no meaning for dates, so both report null; getSigned does the same.
     */
    @Override
    public Integer getDecimals()
    {
        return null;
    }
    
    @Override
    public Boolean getSigned()
    {
        return null;
    }
    
    protected boolean validateDate(ErrorHandler aErrors, String aValue, Record aRecord)
    {
        // A null message means the validator accepted the value; any other message is passed on to
        // itemError.
        String msg = mDateValidator.validateDate(aValue);
        if (msg == null) return true;
        itemError(aErrors, msg, aValue, aRecord);
        return false;
    }
    
    protected boolean validateTimestamp(ErrorHandler aErrors, String aValue, Record aRecord)
    {
        // The same pattern string gives both the format and the expected length, here 21
        // characters (14 digits, a dot, 6 fraction digits).
        String msg = mDateValidator.validateTimestamp(aValue, "yyyyMMddHHmmss.SSSSSS", "yyyyMMddHHmmss.SSSSSS".length(), mTimeZone);
        if (msg == null) return true;
        itemError(aErrors, msg, aValue, aRecord);
        return false;
    }

    protected boolean validateDateTime(ErrorHandler aErrors, String aValue, Record aRecord)
    {
        String msg = mDateValidator.validateDateTime(aValue, mTimeZone);
        if (msg == null) return true;
        itemError(aErrors, msg, aValue, aRecord);
        return false;
    }
    
    @Override
    public DateTime getJavaValue(String aValue)
    {
        // Empty input yields null, while a non-empty value that doesn't fit getFormat makes
        // parseDateTime throw IllegalArgumentException.
        if (aValue.length() == 0) return null;
        DateTimeFormatter formatter = DateTimeFormat.forPattern(getFormat());
        // withZone returns a new formatter, so the result must be reassigned or the zone is lost.
        formatter = formatter.withZone(mTimeZone);
        return formatter.parseDateTime(aValue);
    }
    
    public void setTimeZone(DateTimeZone aTimeZone)
    {
        mTimeZone = aTimeZone;
    }
    
    public DateValidator getDateValidator()
    {
        return(mDateValidator);
    }
    

    private DateTimeZone mTimeZone = DateTimeZone.forID("Europe/London");
    @Autowired
    @Qualifier("v8_gas_DateValidator")
    private DateValidator mDateValidator;
}
