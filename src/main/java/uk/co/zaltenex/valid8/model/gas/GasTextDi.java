/*
 * Character item whose only content check is against its valid values. Its defaults set the domain
 * name "Text" after the parent's defaults run.
 */
package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class GasTextDi extends GasCharacterTypeDi
{
    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord)
    {
        return validateAgainstValidValues(aErrors, aData, aRecord);
    }

    @Override
    public void setDomainDefaults()
    {
        super.setDomainDefaults();
        setDomain("Text");
    }
}
