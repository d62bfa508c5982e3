/*
 * Time-of-day item held as six HHmmss digits. Content checks go to the injected date validator's
 * time check, and the parent parses getFormat's pattern into a Period.
 */
package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class GasTimeDi extends GasTimeTypeDi
{
    @Override
    public void setDomainDefaults()
    {
        // time values are always HHmmss
        setLogicalLength(6);
        setDomain("Time");
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord)
    {
        return validateTime(aErrors, aData, aRecord);
    }
    
    @Override
    public String getFormat()
    {
        return "HHmmss";
    }
}
