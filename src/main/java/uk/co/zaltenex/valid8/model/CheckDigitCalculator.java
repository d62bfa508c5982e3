package uk.co.zaltenex.valid8.model;

import uk.co.zaltenex.valid8.Valid8Exception;

/**
 * A check digit calculator used to validate check digit and generate a new check digit.
 */
public interface CheckDigitCalculator {
    /**
     * Validation rules are specific to the calculator checkdigitType. The code is assumed to be
     * any combination of String/integer representation of the code to be tested followed by the
     * calculated check digit. It may also be bracketed and precede or follow the data being tested.
     *
     * @param aCode the identifier with a check digit to test for validity
     * @return true or false for successful check digit validation
     */
    public boolean validateCheckDigit(final String aCode);

    /**
     * Calculate the check digit based on engine rules. The code is assumed to be any combination of
     * String/integer representation of the code to be tested followed by the calculated check digit.
     * It may also be bracketed and precede or follow the data being tested.
     *
     * @param aCode code to test
     * @return string representation of the check digit
     * @throws Valid8Exception
     */
    public String getCheckDigit(final String aCode) throws Valid8Exception;

    /**
     * The last validation error if validateCheckDigit() returned false.
     *
     * @return the reason why the check digit was invalid or null if a different exception occurred
     */
    public String getLastValidationError();
}
