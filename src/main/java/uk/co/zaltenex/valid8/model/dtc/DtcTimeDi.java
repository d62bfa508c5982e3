package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/** Domain for time type */
public class DtcTimeDi extends DtcDateTypeDi {
    @Override
    public void setDomainDefaults() {
        // Six characters, one per letter of the HHmmss format that getFormat returns.
        setLogicalLength(6);
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        return validateTime(aErrors, aData, aRecord);
    }

    /** @return Date format for parsing and storage */
    public String getFormat() {
        return "HHmmss";
    }
}
