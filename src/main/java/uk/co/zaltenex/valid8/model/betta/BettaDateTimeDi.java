/*
 * Date-time item, fourteen characters, checked by the shared date-time validator in the item's
 * time zone.
 */
package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class BettaDateTimeDi extends BettaDateTypeDi {

    @Override
    public void setDomainDefaults() {
        // Replaces BettaDi's default, so no charset is set here; 14 matches the pattern's length.
        setLogicalLength(14);
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {

        return validateDateTime(aErrors, aData, aRecord);
    }

    @Override
    public String getFormat() {
        return "yyyyMMddHHmmss";
    }
}
