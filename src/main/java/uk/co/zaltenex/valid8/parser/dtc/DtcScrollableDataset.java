package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.parser.LightweightScrollableDatasetImpl;

/**
 * Extends the LightweightScrollableDataset to enable us to strip the prefix
 * and leading zeros from the dataset name.
 */
public class DtcScrollableDataset extends LightweightScrollableDatasetImpl {

    /**
     * {@inheritDoc}
     */
    @Override
    protected String removeFormat(final String aItemName) {
        //
        // Removes the "J" prefix and any leading zeros from the dataset name
        if (aItemName.startsWith("J")) {
            // For example, "J007" becomes "7". Anything after the "J" that is not an integer, or
            // nothing at all, throws NumberFormatException.
            return Integer.toString(Integer.parseInt(aItemName.substring(1)));
        }
        // Names not starting with "J" are returned unchanged, leading zeros included.
        return aItemName;
    }
}
