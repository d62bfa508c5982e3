/*
 * Gas date item, eight characters long, whose parse format and content check depend on its
 * validation setting. With 'DDMMCCYY' it is a day-first ddMMyyyy date checked by the date
 * validator's human date check. Otherwise it is a yyyyMMdd date checked by the inherited date
 * validation.
 */
package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/** Gas date data item */
public class GasDateDi extends GasDateTypeDi {
    public static final String HUMAN_DATE = "DDMMCCYY";

    public void setDomainDefaults() {
        setLogicalLength(8);
        setDomain("Date");
    }

    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        String validation = getValidation();
        if (validation != null && validation.equals(HUMAN_DATE)) {
            // A null message means the date is valid; otherwise the message is reported as the
            // item error and the item fails.
            String errorMessage = getDateValidator().validateHumanDate(aData); // Just look for errors
            if (errorMessage == null) {
                return true;
            } else {
                itemError(aErrors, errorMessage, aData, aRecord);
                return false;
            }
        }
        return validateDate(aErrors, aData, aRecord);
    }

    public String getFormat() {
        String validation = getValidation();
        // This must match the check in checkDomainContent, so that parsing uses the same day-first
        // layout that was validated.
        if (validation != null && validation.equals(HUMAN_DATE)) {
            return "ddMMyyyy";
        }
        return "yyyyMMdd";
    }
}
