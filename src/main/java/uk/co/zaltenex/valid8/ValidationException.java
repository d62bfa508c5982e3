package uk.co.zaltenex.valid8;

/**
 * Checked exception for an unexpected failure while processing flow data.
 */
public class ValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValidationException(final String aMessage) {
        super(aMessage);
    }

    public ValidationException(final String aMessage, final Throwable aCause) {
        super(aMessage, aCause);
    }
}
