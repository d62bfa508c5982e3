/*
 * NGC error handler that shows a data item counter exactly as given, or as an empty string when it
 * is null.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.parser.ErrorHandlerSkeleton;

public class NgcErrorHandlerImpl extends ErrorHandlerSkeleton {

    @Override
    public String formatDataItem(final String aCounter) {
        return aCounter == null ? "" : aCounter;
    }

}
