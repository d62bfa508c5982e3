package uk.co.zaltenex.valid8.parser.betta;

import uk.co.zaltenex.valid8.parser.Valid8Flow;

/**
 * Implementation of a Flow for BETTA.
 */
public class BettaFlow extends Valid8Flow {
    /** the header */
    private BettaHeader mHeader;

    /**
     * @return the header
     */
    public BettaHeader getHeader() {
        // This stays null until populateFlow copies the parsed header into the flow.
        return mHeader;
    }

    /**
     * Sets the flow header.
     * @param aHeader The header to set.
     */
    public void setHeader(BettaHeader aHeader) {
        mHeader = aHeader;
    }

}
