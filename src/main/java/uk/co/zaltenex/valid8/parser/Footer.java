package uk.co.zaltenex.valid8.parser;

/**
 * Implemenations of this interface are responsible for validation of CTL 
 * flow file footers.
 *
 *
 */
public interface Footer
{
    /**
     * When implemented, validation of CTL flow file footers will be undertaken by
     * this method.
     * 
     * @param aErrors error handler that errors will be registered with
     * @param aCounter object storing the number of groups read
     * @return true, if the footer could be parsed, and there were no checksum errors
     */
    boolean validate(ErrorHandler aErrors, Counter aCounter);
}
