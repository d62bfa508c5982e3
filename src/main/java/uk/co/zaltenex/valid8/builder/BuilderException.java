package uk.co.zaltenex.valid8.builder;

/**
 * Exception that can be thrown when a message fails to build. The exception contains a message describing the reason
 * the output failed to build.
 * 
 */
public class BuilderException extends Exception
{
    private static final long serialVersionUID = 3564624319580160206L;

    /**
     * Create a new exception with the given message.
     * 
     * @param aMessage the reason the exception was thrown
     */
    public BuilderException(String aMessage)
    {
        // The message is handed to Exception unchanged, so getMessage returns the reason exactly
        // as given.
        super(aMessage);
    }
}
