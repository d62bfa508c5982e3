package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.config.gas.GasProperties;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.Range;
import uk.co.zaltenex.valid8.model.charset.SingleRangeCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Numeric identifier kept as a String of digits 0..9. It may end in two check digits.
 */
public class GasIdentifierDi extends GasWholeNumberDi<String>
{
    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord)
    {
        boolean ok = super.checkDomainContent(aErrors, aData, aRecord);
        if (ok)
        {
            // see if we have a check character, and if so calculate the
            // value and check it against the last two characters
            if (getCheckDigit() != null) { return validateCheckDigit(aErrors, aData, aRecord); }
            return true;
        }
        return false;
    }

    /**
     * This is used to verify the two trailing check digits (weighted sum modulo 11).
     * 
     * @param aData
     * @return true if validated, false if there's an error.
     */
    private boolean validateCheckDigit(ErrorHandler aErrors, String aData, Record aRecord)
    {
        // "0" is accepted only when the property allows it. This test comes before the length
        // checks, which would reject a single character.
        if (mProperties.mprnMayBe0() && aData.equals("0")) return true;

        int length = aData.length();

        // check length (two check digits are required)
        int lengthNoCd = length - 2;
        if (length > MAX_LENGTH)
        {
            itemError(aErrors, "v8.di.tooLong", aData, aRecord);
            return false;
        }
        if (length < MIN_LENGTH)
        {
            itemError(aErrors, "v8.di.tooShort", aData, aRecord);
            return false;
        }

        // convert it to an int
        char ch;
        // Only the body digits are converted. The check digits are compared as text at the end.
        for (int loop = 0; loop < lengthNoCd; loop++)
        {
            ch = aData.charAt(loop);
            if (!Character.isDigit(ch))
            {
                itemError(aErrors, "v8.di.invalidNumericValue", aData, aRecord);
                return false;
            }
            mValues[loop] = charToInt(ch);
        }

        int total = 0;
        // Weights are right-aligned, so a shorter body uses the trailing weights. Body "1234" has
        // offset 4 and weights 4,3,2,1: 4 + 6 + 6 + 4 = 20, and 20 % 11 = 9, so the expected check
        // digits are "09".
        int offset = MAX_LENGTH_NO_CHECK_DIGIT - lengthNoCd;
        for (int loop = 0; loop < lengthNoCd; loop++)
        {
            total += mValues[loop] * WEIGHT[loop + offset];
        }

        int modulus = total % 11;
        String digits;
        // The check digits are always two characters: 0 to 9 are zero-padded, and 10 stays "10".
        if (modulus < 10)
        {
            digits = "0" + Integer.toString(modulus);
        }
        else
        {
            digits = Integer.toString(modulus);
        }

        if (aData.substring(lengthNoCd, length).equals(digits))
        {
            return true;
        }
        else
        {
            itemError(aErrors, "v8.di.dtc.invalidMprn", aData, aRecord);
            return false;
        }
    }

    /**
     * Converts '0' to 0 and so on.
     * 
     * @param aCharacter
     * @return the actual numeric part of the character, works only from 0 to 9.
     */
    private int charToInt(char aCharacter)
    {
        // '0' has code 48, so '0'..'9' map to 0..9.
        return (int) aCharacter - 48; // 48 comes from the ascii table
    }

    @Override
    public void setDomainDefaults()
    {
        setCharset(new SingleRangeCharset(new Range('0', '9'), "0..9"));
    }

    @Override
    public String getJavaValue(String aValue)
    {
        // Kept as text, so leading zeros survive.
        return aValue;
    }
    
    @Autowired
    @Qualifier("v8_gas_properties")
    private GasProperties mProperties;
    
    private static final int[] WEIGHT = new int[] { 8, 7, 6, 5, 4, 3, 2, 1 };
    private static final int MIN_LENGTH = 3;
    private static final int MAX_LENGTH = 10;
    private static final int MAX_LENGTH_NO_CHECK_DIGIT = 8;
    
    private int[] mValues = new int[8];
}
