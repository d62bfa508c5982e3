package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.Record;

/**
 * The pool checksum is simply all records excluding the footer records, so
 * switch off header processing for all lines.
 */
public class PoolCheckSum extends DtcCheckSum {

    /**
     * This checksum does not give special treatment to the header line.
     * Simply include all data with the exception of footer lines
     * which are processed separately.
     */
    @Override
    public void addtoCheckSum(final Record aRecord,
                              final String aData,
                              final boolean aIsHeader) {
        // The record and header flag are ignored. The header line is added verbatim, exactly like
        // any other non-footer line.
        addtoCheckSum(aData);
    }

}
