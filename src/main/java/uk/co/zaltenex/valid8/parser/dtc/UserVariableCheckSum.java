package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.Record;

/**
 * The user variable file checksum uses part of the header data and strips
 * a trailing delimiter from the other lines.
 */
public class UserVariableCheckSum extends DtcCheckSum {

    /**
     * Add the line to the checksum.
     *
     * @param aRecord The DTC record
     * @param aData The actual line.
     * @param aHeader {@code true} if we are processing the Header, all other
     *                            records excluding footers are passed with
     *                            {@code false}.
     */
    @Override
    public void addtoCheckSum(final Record aRecord, final String aData,
                              final boolean aHeader) {
        String data = aData;
        //
        // The header data is treated first
        // The header/footer checks are different from the other records
        // and dealt with separately.
        if (aHeader) {
            // The header is replaced by the createPoolHeader subset, and no delimiter stripping is
            // applied to it.
            data = createPoolHeader(aRecord);
        } else {
            //
            // If the last character is the delimiter, then strip it off
            // before adding the data to the checksum.
            int length = aData.length();
            // Only one trailing delimiter is removed: "A|B|" becomes "A|B", and "A||" becomes
            // "A|". An empty line throws StringIndexOutOfBoundsException here.
            if (aData.charAt(length - 1) == '|') {
                data = aData.substring(0, length - 1);
            }
        }
        //
        addtoCheckSum(data);
    }
}
