package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.date.Formats;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Represents a DTC date item.
 */

public class DtcDateDi extends DtcDateTypeDi {

    /**
     * The only validation code that switches checkDomainContent to ddMMyyyy. Any other or null
     * validation falls through to ccyyMMdd.
     */
    public static final String HUMAN_DATE = "DDMMCCYY";

    @Override
    public void setDomainDefaults() {
        // Both date layouts are 8 characters. This replaces DtcDi's defaults without calling
        // super, so no charset is set here.
        setLogicalLength(Formats.HUMAN_DATE.length());
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        String msg;
        String validation = getValidation();
        if (validation != null && validation.equals(HUMAN_DATE)) {
            // Human readable date
            msg = getDateValidator().validateHumanDate(aData);
            if (msg == null) {
                return true; // Pass satisfying human date 
            } else {
            	itemError(aErrors, msg, aData, aRecord);
            	return false;
            }
        }
        // Do the basic ccyyMMdd date
        return validateDate(aErrors, aData, aRecord);
    }

    /**
     * Also used by getJavaValue, so conversion reads the same layout that checkDomainContent validates.
     */
    @Override
    public String getFormat() {
        String validation = getValidation();
        if (validation != null && validation.equals(HUMAN_DATE)) {
            return Formats.HUMAN_DATE;
        }
        return Formats.COMPUTER_DATE;
    }
}
