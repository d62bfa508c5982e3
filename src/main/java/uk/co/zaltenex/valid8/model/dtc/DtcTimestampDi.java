package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/** Domain for Timestamp type */
public class DtcTimestampDi extends DtcDateTypeDi {
    public void setDomainDefaults() {
        setLogicalLength(20);
        // The logical length of 20 counts 14 date-time digits and 6 decimals, but not the decimal
        // point.
        setDecimals(6);
    }

    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        int length = aData.length();
        // Even when nillable can check length must be correct
        if (getLength() + 1 != length) {
            itemError(aErrors, "v8.di.invalidTimestamp", aData, aRecord);
            return false;
        }
        return validateTimestamp(aErrors, aData, aRecord);
    }

    protected boolean checkDomainAwareLength(int aLength, String aValue) {
        // Must agree with the length rule in checkDomainContent, or a value could pass one check
        // and fail the other.
        return aLength == getLength() + 1;
    }

    /** @return Date format for parsing and storage */
    public String getFormat() {
        return "yyyyMMddHHmmss.SSSSSS";
    }
}
