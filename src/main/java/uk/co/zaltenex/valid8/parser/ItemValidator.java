/*
 * Contract for validators that judge a pair of strings and report into a settable ErrorHandler.
 */
package uk.co.zaltenex.valid8.parser;

public interface ItemValidator
{
    boolean valid8Item(final String aItemOne, final String aItemTwo);

    ErrorHandler getErrors();

    void setErrorHandler(final ErrorHandler aInstance);
}
