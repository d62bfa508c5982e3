package uk.co.zaltenex.valid8.service;

/**
 * Handles the conversion of flow names to machine/human readable formats.
 */
public interface FlowNameFormatter {

    /**
     * Converts the human readable name to Valid8 format for the callers data dictionary.
     *
     * @param aFlow The name to be converted.
     *
     * @return The Valid8 format name.
     */
    String catalogueFormat(String aFlow);

    /**
     * Formats the name into a human readable style from the machine format used within Valid8.
     *
     * @param aFlow The Valid8 format name to be converted.
     *
     * @return The human readable name.
     */
    String humanFormat(String aFlow);
}
