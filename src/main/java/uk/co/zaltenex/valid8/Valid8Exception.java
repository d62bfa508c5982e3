/*
 * Unchecked, so validator code can throw it without throws clauses; both constructors hand the
 * message and cause straight to RuntimeException.
 */
package uk.co.zaltenex.valid8;

/**
 * Unchecked exception for failures inside the validator.
 */
public class Valid8Exception extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public Valid8Exception(final String aMessage) {
        super(aMessage);
    }

    public Valid8Exception(final String aMessage, final Throwable aCause) {
        super(aMessage, aCause);
    }
}
