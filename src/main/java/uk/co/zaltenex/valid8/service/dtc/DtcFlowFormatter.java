package uk.co.zaltenex.valid8.service.dtc;

import uk.co.zaltenex.valid8.service.FlowNameFormatter;

/**
 * DTC version of the FlowNameFormatter. The human "Dffff" format pads numeric
 * flow names out to 4 digits by prepending zeros.
 */
public class DtcFlowFormatter implements FlowNameFormatter {

    /**
     * Reverse of the human format - strip off the "D" prefix and strip off any leading
     * zeros to return the catalogue format.
     * @param aFlow The flow name in the Dffff format.
     * @return The flow name in catalogue format.
     */
    @Override
    public String catalogueFormat(final String aFlow) {
        if (aFlow.startsWith("D")) {
            // Example: "D0012" becomes "12". A bare "D" or a non-numeric rest throws
            // NumberFormatException here, since nothing catches it.
            return Integer.toString(Integer.parseInt(aFlow.substring(1)));
        }
        return aFlow;
    }

    /**
     * Add a "D" prefix, and add as many zeros as necessary for the total length
     * to be 4 digits. Non-numeric names are returned unchanged.
     * @param aFlow The flow name in catalogue format.
     * @return The flow name in the Dffff format.
     */
    @Override
    public String humanFormat(final String aFlow) {
        try {
            // Parsed only to reject non-numbers; the original text is what gets padded. Example:
            // "12" becomes "D0012", and "12345" only gains the prefix.
            Integer.parseInt(aFlow);
            // Pad out the number to 4 digits
            String flow = aFlow;
            while (flow.length() < 4) {
                flow = "0" + flow;
            }
            return "D" + flow;
        } catch (final NumberFormatException nfe) {
            return aFlow;
        }
    }

}
