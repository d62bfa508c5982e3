package uk.co.zaltenex.valid8.service;

/**
 * Handles the conversion of item names to machine/human readable formats.
 */
public interface ItemFormatter {

    /**
     * Converts the human readable name to Valid8 format for the callers data dictionary.
     *
     * @param aItem The name to be converted.
     *
     * @return The Valid8 format name.
     */
    String catalogueFormat(String aItem);

    /**
     * Formats the name into a human readable style from the machine format used within Valid8.
     *
     * @param aItem The Valid8 format name to be converted.
     *
     * @return The human readable name.
     */
    String humanFormat(String aItem);
}
