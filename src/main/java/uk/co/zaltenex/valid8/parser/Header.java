package uk.co.zaltenex.valid8.parser;

/**
 * Implementations of this interface are responsible for dealing with the
 * headers on the file being processed.
 *
 */
public interface Header
{
    /**
     * Gets the identifier of the flow.
     * @return The identifier of the flow ignoring the version.
     */
    String getFlow();

    /**
     * Gets the identifier of the version formated as the IAC.
     * @return The version identifier.
     */
    String getVersion();
    
    /**
     * Gets the formated flow label for the flow of which this header is part.
     * @return The formatted flow name.
     */
    String getFormattedFlow();
}
