package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.CheckDigitCalculator;

/**
 * Gas check digit creation and validation. Weights: 8,7,6,5,4,3,2,1.
 * The digits of the identifier are multiplied by the weights, right aligned, and the
 * sum modulo 11 gives the check digit, written as two digits.
 */
public class GasCheckDigitCalculator implements CheckDigitCalculator {
    private static final int MAX_LENGTH = 10;
    private static final int MAX_LENGTH_NO_CHECK_DIGIT = 8;
    private static final int[] WEIGHT = { 8, 7, 6, 5, 4, 3, 2, 1 };
    /**
     * The scratch buffer and last error are shared across calls, so one instance should not
     * validate on several threads at once.
     */
    private int[] mValues;
    private String mLastError;

    public GasCheckDigitCalculator() {
        mValues = new int[8];
    }

    /**
     * Calculate the check digit of an identifier.
     *
     * @param aIdentifier The identifier
     * @return A string that is the check digit
     * @throws Valid8Exception If the identifier is null or not numeric.
     */
    public String getCheckDigit(String aIdentifier) throws Valid8Exception {
        if (aIdentifier == null) {
            throw new Valid8Exception("Identifer may not be null");
        }
        // The value "0" has an empty check digit, and validateCheckDigit accepts "0" as it is.
        if (aIdentifier.equals("0")) {
            return "";
        }
        // Digits are aligned to the right end of the weights. For example, "1234" uses 4,3,2,1:
        // 4+6+6+4=20, 20%11=9, giving "09". At most eight digits are expected; more would make the
        // offset negative.
        int weightOffset = MAX_LENGTH_NO_CHECK_DIGIT - aIdentifier.length();
        int total = 0;
        for (char c : aIdentifier.toCharArray()) {
            if (Character.isDigit(c)) {
                int digit = charToInt(c);
                total += (digit * WEIGHT[weightOffset++]);
            } else {
                throw new Valid8Exception("Identifer must be numeric");
            }
        }
        int value = total % 11;
        if (value < 10) {
            // Padded to two digits. A remainder of 10 is returned as "10".
            return "0" + Integer.toString(value);
        }
        return Integer.toString(value);
    }

    /**
     * Validate the check digit of an identifier.
     *
     * @param aIdentifier The identifer
     * @return True if it is correct
     */
    public boolean validateCheckDigit(String aIdentifier) {
        // Cleared first, so a successful call leaves no stale message.
        mLastError = null;

        if (aIdentifier.equals("0")) {
            return true;
        }

        int length = aIdentifier.length();
        // The last two characters are the check digit. The rest is the identifier.
        int lengthNoCd = length - 2;
        if (length > MAX_LENGTH) {
            mLastError = "too long";
            return false;
        }
        if (lengthNoCd < 0) {
            mLastError = "too short";
            return false;
        }

        for (int loop = 0; loop < lengthNoCd; loop++) {
            char c = aIdentifier.charAt(loop);
            if (Character.isDigit(c)) {
                mValues[loop] = charToInt(c);
            } else {
                mLastError = "not numeric";
                return false;
            }
        }

        int total = 0;
        // The same right alignment as getCheckDigit. For example, "123409" gives total 20 and
        // check "09", so it passes.
        int weightOffset = 8 - lengthNoCd;
        for (int loop = 0; loop < lengthNoCd; loop++) {
            total += mValues[loop] * WEIGHT[loop + weightOffset];
        }
        int value = total % 11;

        String currentCheckDigit;
        if (value < 10) {
            currentCheckDigit = "0" + Integer.toString(value);
        } else {
            currentCheckDigit = Integer.toString(value);
        }

        if (aIdentifier.substring(lengthNoCd, length).equals(currentCheckDigit)) {
            return true;
        } else {
            mLastError = "invalid check digit";
            return false;
        }
    }

    private int charToInt(char aCharacter) {
        return aCharacter - '0';
    }

    /** Get the last error message, or null if no error occurred on the last validation operation. */
    public String getLastValidationError() {
        return mLastError;
    }
}
