package uk.co.zaltenex.valid8;

/**
 * Gives the text of a message from the resource bundle.
 */
public interface MessageManager {

    /**
     * @param aId the message key
     * @param aParams the values for the {n} arguments of the message
     * @return the message text with its arguments filled
     */
    String getMessage(String aId, Object... aParams);
}
