package uk.co.zaltenex.valid8.parser.betta;

import uk.co.zaltenex.valid8.parser.ErrorHandlerSkeleton;
import uk.co.zaltenex.valid8.parser.FlowArea;

/**
 * Implements the ErrorHandler for Betta
 */
public class BettaErrorHandlerImpl extends ErrorHandlerSkeleton {
    /** we need to know which part of the flow we are in */
    private FlowArea mFlowArea;

    /**
     * Sets the FlowArea.
     *
     * @param aFlowArea the part of the flow we're in
     */
    public void setFlowArea(FlowArea aFlowArea) {
        // This must be set before getErrorType is called. The factory updates it per group through
        // setupZone.
        mFlowArea = aFlowArea;
    }

    /**
     * BETTA doesn't have dataItems
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#formatDataItem(java.lang.String)
     */
    @Override
    public String formatDataItem(String aCounter) {
        // A null counter is reported as an empty string instead of null.
        if (aCounter == null) { return ""; }
        return aCounter;
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#getErrorType()
     */
    public String getErrorType() {
        if (mFlowArea == null) {
            // An unset area is a caller error, so it throws instead of falling back to a default.
            throw new IllegalArgumentException("Unknown flow area");
        }

        switch (mFlowArea) {
            case HEADER:    return BettaErrorTypes.HEADER_SYNTAX_ERROR;
            case BODY:      return BettaErrorTypes.BODY_SYNTAX_ERROR;
            case FOOTER:    return BettaErrorTypes.FOOTER_SYNTAX_ERROR;
            // NONSPECIFIC and any other area are reported with the header syntax error code.
            default:        return BettaErrorTypes.HEADER_SYNTAX_ERROR;
        }

    }
}
