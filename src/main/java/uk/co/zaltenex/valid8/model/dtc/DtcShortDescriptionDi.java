package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * <p>
 * Short description from the DTC. This is an character type.
 * </p>
 * 
 *
 */
public class DtcShortDescriptionDi
    extends DtcCharacterTypeDi
{
    /**
     * @see uk.co.zaltenex.valid8.model.Di#checkDomainContent(uk.co.zaltenex.valid8.parser.ErrorHandler, java.lang.String,
     *      uk.co.zaltenex.valid8.model.Record)
     */
    @Override
    protected boolean checkDomainContent(
        ErrorHandler aErrors,
        String aData,
        Record aRecord)
    {
        // Content is checked only against the configured valid values. No charset or other checks
        // are added here.
        return validateAgainstValidValues(aErrors, aData, aRecord);
    }

}
