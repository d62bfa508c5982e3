package uk.co.zaltenex.valid8.service.dtc;

import uk.co.zaltenex.valid8.service.ItemFormatter;

/**
 * DTC version of the ItemFormatter. The human "Jffff" format pads numeric
 * item names out to 4 digits by prepending zeros.
 */
public class DtcItemFormatter implements ItemFormatter {

    /**
     * Reverse of the human format - strip off the "J" prefix and strip off any leading
     * zeros to return the catalogue format.
     * @param aItem The item name in the Jffff format.
     * @return The item name in catalogue format.
     */
    @Override
    public String catalogueFormat(final String aItem) {
        if (aItem.startsWith("J")) {
            // Example: "J0007" becomes "7". A bare "J" or a non-numeric rest throws
            // NumberFormatException here, since nothing catches it.
            return Integer.toString(Integer.parseInt(aItem.substring(1)));
        }
        return aItem;
    }

    /**
     * Add a "J" prefix, and add as many zeros as necessary for the total length
     * to be 4 digits. Non-numeric names are returned unchanged.
     * @param aItem The item name in catalogue format.
     * @return The item name in the Jffff format.
     */
    @Override
    public String humanFormat(final String aItem) {
        try {
            // Parsed only to reject non-numbers; the original text is what gets padded. Example:
            // "7" becomes "J0007", and "12345" only gains the prefix.
            Integer.parseInt(aItem);
            // Pad out the number to 4 digits
            String item = aItem;
            while (item.length() < 4) {
                item = "0" + item;
            }
            return "J" + item;
        } catch (final NumberFormatException nfe) {
            return aItem;
        }
    }

}
