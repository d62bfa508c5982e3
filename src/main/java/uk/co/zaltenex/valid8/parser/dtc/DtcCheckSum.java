package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.CheckSum;

/**
 * Abstract for checksum utility
 */
public abstract class DtcCheckSum implements CheckSum {

    private long mCheckSum;

    /**
     * Creates a POOL header for a pool record for a particular DFG
     * 
     * @param aRecord
     * 
     * @return String pool header
     */
    protected String createPoolHeader(Record aRecord) {
        StringBuffer header = new StringBuffer(42);
        header.append("ZHD");
        // Appends items 2 to 7, each after a '|', giving "ZHD|a|b|c|d|e|f".
        for (int loop = 2; loop < 8; loop++) {
            header.append('|');
            header.append(aRecord.getItem(loop));
        }
        return header.toString();
    }

    /**
     * Adds data string to existing checksum value
     * 
     * @param aData
     */
    public void addtoCheckSum(String aData) {
        // Safety check
        if (aData == null) {
            return;
        }

        // Add each character to the current checksum
        int len = aData.length();
        int pos = 0;

        while (pos < len) {

            // Characters are packed high byte first: "ABCD" gives 0x41424344, and a short tail
            // keeps the high bytes, so "AB" gives 0x41420000.
            int nextXor = 0;
            int leftShift = 24;

            // Pack up to four characters into one word
            while (leftShift >= 0 && pos < len) {

                int nextChar = aData.charAt(pos++);
                nextChar <<= leftShift;
                nextXor |= nextChar;
                leftShift -= 8;
            }

            // XOR with current checksum value
            mCheckSum ^= nextXor;
        }
    }

    /**
     * Return calculated checksum value
     * 
     * @return long
     */
    @Override
    public long calculate() {
        // The int words are sign-extended when XORed into the long, so a set top bit leaves the
        // sum negative.
        if (mCheckSum >= 0) {
            return mCheckSum;
        }

        // Maps a negative sum to its unsigned 32-bit value, e.g. -1 becomes 4294967295.
        return 4294967296L + mCheckSum;
    }

    /**
     * The sum carries over between addtoCheckSum calls until it is set again.
     */
    public void setCheckSum(long aCheckSum) {
        mCheckSum = aCheckSum;
    }

}
