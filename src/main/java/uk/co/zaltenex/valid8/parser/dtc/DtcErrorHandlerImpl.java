package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.parser.ErrorHandlerSkeleton;

/**
 * Validation message error handler.
 */
public class DtcErrorHandlerImpl extends ErrorHandlerSkeleton {

    /**
     * This is necessary only in DTC because the spec numbers items differently
     */
    @Override
    public String formatDataItem(String aCounter) {
        if (aCounter == null) {
            return "";
        }

        // Numeric counters become "J" plus at least four digits: "12" and "0012" both give
        // "J0012", and "12345" gives "J12345". Non-numeric counters come back unchanged.
        try {
            // Remove leading zeros
            int counter = Integer.parseInt(aCounter);
            String result = Integer.toString(counter);

            // prepend leading zeros if necessary
            while (result.length() < 4) {
                result = "0" + result;
            }

            // Prepend 'J'
            result = "J" + result;
            aCounter = result;

        } catch (NumberFormatException nfe) {
            // Error - Just do nothing ...
        }
        return aCounter;
    }
}
