/*
 * Date/time item in the 14-character yyyyMMddHHmmss layout, checked through validateDateTime in
 * the item's own time zone.
 */
package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.date.Formats;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Represents a DTC date/time item.
 */
public class DtcDateTimeDi extends DtcDateTypeDi {

    /**
     * Sets only the length, 14, and does not call the DtcDi default that sets the charset.
     */
    @Override
    public void setDomainDefaults() {
        setLogicalLength(Formats.DATE_TIME.length());
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        return validateDateTime(aErrors, aData, aRecord);
    }

    @Override
    public String getFormat() {
        return Formats.DATE_TIME;
    }
}
