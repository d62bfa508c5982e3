/*
 * Checksum for NGC flows: addtoCheckSum ignores every record it is given, and calculate returns
 * the held total, which no code here changes from its default of 0.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.CheckSum;

public class NgcCheckSum implements CheckSum {

    private long mCheckSum;

    public NgcCheckSum() {
    }

    @Override
    public void addtoCheckSum(final Record aRecord, final String aData, final boolean aIsHeader) {
    }

    @Override
    public long calculate() {
        return mCheckSum;
    }
}
