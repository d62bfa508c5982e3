/*
 * Effective date item fixed to the 8-character yyyyMMdd layout. Unlike DtcDateDi, it has no
 * human-date option.
 */
package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.date.Formats;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Represents a DTC effective date item.
 */

public class DtcEffectiveDateDi extends DtcDateTypeDi {
    @Override
    public void setDomainDefaults() {
        setLogicalLength(Formats.COMPUTER_DATE.length());
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        // Do the basic ccyyMMdd date
        return validateDate(aErrors, aData, aRecord);
    }

    /**
     * getJavaValue in DtcDateTypeDi also uses this, so conversion parses the same layout that
     * validateDate checks.
     */
    @Override
    public String getFormat() {
        return Formats.COMPUTER_DATE;
    }
}
