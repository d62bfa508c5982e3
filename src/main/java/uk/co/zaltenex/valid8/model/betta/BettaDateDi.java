package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class BettaDateDi extends BettaDateTypeDi {
    public static final String HUMAN_DATE = "DDMMCCYY";

    @Override
    public void setDomainDefaults() {
        // Replaces BettaDi's defaults without calling super, so no ElexonCharset is set. 8 is the
        // length of yyyyMMdd.
        setLogicalLength(8);
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        // Some rules checks ranges/values against the "Human" format
        // Those dates are validated using the "Human" format.
        // The default validation of the "Date" domain is "yyyyMMdd"
        String validation = getValidation();
        // Exact, case-sensitive match; any other validation string falls back to yyyyMMdd
        // checking.
        if (validation != null && validation.equals(HUMAN_DATE)) {
            String msg = getDateValidator().validateHumanDate(aData);
            if (msg == null) {
                return true;
            } else {
                itemError(aErrors, msg, aData, aRecord);
                return false;
            }
        } else {
            // We validate as Date by default
            return validateDate(aErrors, aData, aRecord);
        }
    }

    @Override
    public String getFormat() {
        // getJavaValue also parses with this pattern.
        String validation = getValidation();
        if (validation != null && validation.equals(HUMAN_DATE)) {
            return "ddMMyyyy";
        }
        return "yyyyMMdd";
    }
}
