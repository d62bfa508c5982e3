package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * <p>
 * String data items from the DTC. This is the string header and footing item type.
 * </p>
 * 
 *
 */
public class DtcStringDi
    extends DtcCharacterTypeDi
{
    /** {@inheritDoc} */
    @Override
    protected boolean checkDomainContent(
        ErrorHandler aErrors,
        String aData,
        Record aRecord)
    {
        // Only the valid values list is checked. If none are configured, any content passes this
        // step.
        return validateAgainstValidValues(aErrors, aData, aRecord);
    }

}
