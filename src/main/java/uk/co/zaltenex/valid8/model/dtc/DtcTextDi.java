/*
 * Text domain whose content check accepts data only when the inherited valid-values check passes,
 * returning that result unchanged.
 */
package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class DtcTextDi extends DtcCharacterTypeDi {
    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        return validateAgainstValidValues(aErrors, aData, aRecord);
    }
}
