package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.Record;

/**
 * The pool transfer checksum is created in exactly the same way as the
 * checksum for a user fixed file.
 */
public class PoolTransferCheckSum extends DtcCheckSum {

    /**
     * {@inheritDoc}
     */
    @Override
    public void addtoCheckSum(final Record aRecord, final String aData,
                              final boolean aIsHeader) {
        // Non-header lines are added verbatim, trailing delimiter included, unlike the user
        // variable checksum.
        String data = aData;
        //
        // For the header line the checksum value uses some of the header
        // data but not all of it
        if (aIsHeader) {
            // The header is replaced by the subset built by createPoolHeader. The raw header line
            // is never added.
            data = createPoolHeader(aRecord);
        }
        //
        addtoCheckSum(data);

    }

}
