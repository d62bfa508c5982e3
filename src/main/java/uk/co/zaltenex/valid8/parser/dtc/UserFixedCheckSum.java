package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.Record;

/**
 * The user fixed file checksum is created in exactly the same way as the
 * checksum for a pool transfer file.
 */
public class UserFixedCheckSum extends DtcCheckSum {

    /**
     * {@inheritDoc}
     */
    @Override
    public void addtoCheckSum(final Record aRecord,
                              final String aData,
                              final boolean aIsHeader) {
        // This logic matches PoolTransferCheckSum exactly, so the two must change together to stay
        // equal.
        String data = aData;
        //
        // For the header line the checksum value uses some of the header
        // data but not all of it
        if (aIsHeader) {
            // Only part of the header goes into the checksum, as built by createPoolHeader.
            data = createPoolHeader(aRecord);
        }
        // else, just add the entire line

        addtoCheckSum(data);
    }

}
