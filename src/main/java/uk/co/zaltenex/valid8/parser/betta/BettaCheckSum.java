package uk.co.zaltenex.valid8.parser.betta;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.CheckSum;

/**
 * Implements BETTA checksum rules.
 */
public class BettaCheckSum implements CheckSum {
    /** the checksum value */
    private long mCheckSum;

    /**
     * @see uk.co.zaltenex.valid8.parser.CheckSum#addtoCheckSum(uk.co.zaltenex.valid8.model.Record, java.lang.String, boolean)
     */
    public void addtoCheckSum(Record aRecord, String aData, boolean aIsHeader) {
        // A null line adds nothing. An empty line also leaves the checksum unchanged because the
        // loop never runs.
        if (aData == null) { return; }

        int len = aData.length();

        int pos = 0;

        // XOR the data in blocks of four characters, packed big-endian into an int
        while (pos < len) {
            int nextXor = 0;

            // Each character fills one byte from the top down. "AB" packs as 0x41000000 |
            // 0x00420000 = 0x41420000. A short last block leaves its low bytes zero, so "ABCDE"
            // ends with 0x45000000.
            for (int leftShift = 24; leftShift >= 0 && pos < len; leftShift -= 8) {
                int nextChar = aData.charAt(pos++);
                nextChar <<= leftShift;
                nextXor |= nextChar;
            }

            // A negative int is sign-extended to long, but since every block is an int, the sum
            // stays in int range.
            mCheckSum ^= nextXor;
        }
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.CheckSum#calculate()
     */
    public long calculate() {
        // This turns the signed 32-bit sum into its unsigned value. For example, -1 becomes
        // 0x100000000 - 1 = 4294967295.
        if (mCheckSum >= 0) { return mCheckSum; }
        return 0x100000000L + mCheckSum;
    }

    /**
     * Set the checksum.
     * @param aCheckSum the checksum value.
     */
    public void setCheckSum(long aCheckSum) {
        mCheckSum = aCheckSum;
    }

}
