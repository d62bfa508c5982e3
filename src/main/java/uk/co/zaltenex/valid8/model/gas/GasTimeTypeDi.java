/*
 * Base for gas time items whose Java value is a Joda Period. validateTime asks the injected date
 * validator for a message and reports any message as an item error. getJavaValue parses with the
 * subclass's getFormat pattern and keeps only hours, minutes and seconds. The validator is
 * autowired and can be replaced through setDateValidator.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.date.DateValidator;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public abstract class GasTimeTypeDi extends GasDi<Period>
{
    /**
     * Decimals and sign don't apply to times, so both getters report null.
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

    protected boolean validateTime(ErrorHandler aErrors, String aValue, Record aRecord)
    {
        String msg = mDateValidator.validateTime(aValue);
        if (msg == null) return true;
        itemError(aErrors, msg, aValue, aRecord);
        return false;
    }

    public void setDateValidator(DateValidator aDateValidator)
    {
        mDateValidator = aDateValidator;
    }

    @Override
    public Period getJavaValue(String aValue)
    {
        if (aValue.length() == 0) return null;
        // Unlike the date base, a value that fails to parse yields null here instead of throwing.
        try
        {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(getFormat());
            DateTime time = formatter.parseDateTime(aValue);
            // For example, "143005" with HHmmss gives a Period of 14 hours, 30 minutes, 5 seconds
            // and 0 milliseconds.
            return new Period(time.getHourOfDay(),
                              time.getMinuteOfHour(),
                              time.getSecondOfMinute(),
                              0);
        }
        catch (IllegalArgumentException iae)
        {
            return null;
        }
    }
    
    public DateValidator getDateValidator()
    {
        return(mDateValidator);
    }

    @Autowired
    @Qualifier("v8_gas_DateValidator")
    private DateValidator mDateValidator;
}
