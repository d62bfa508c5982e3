package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Optionality;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.Range;
import uk.co.zaltenex.valid8.model.charset.SingleRangeCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * 
 * <p>
 * Valid8 identifier Dtc data items, with an optional MPAN check digit.
 * </p>
 * 
 * 
 */
public class DtcIdentifierDi extends DtcWholeNumberDi<String>
{
    /**
     * Weights for the first 12 digits of an MPAN. The 13th digit is the check digit.
     */
    private static final int[] MPAN = new int[]
                                   { 3, 5, 7, 13, 17, 19, 23, 29, 31, 37, 41, 43 };

    /**
     * Utility routine to validate MPAN check digits.
     * 
     * @param aErrors
     *            the error handler (required)
     * @param aData
     *            the formatted data (required)
     * @param aRecord
     *            the current record (required)
     * @return true if there are no errors, false if an error was recorded
     */
    protected boolean validateCheckDigit(
        ErrorHandler aErrors,
        String aData,
        Record aRecord)
    {
        // The check runs only for the "MPAN" check digit type, compared case-insensitively. Any
        // other non-null type passes without a check.
        if ("MPAN".equalsIgnoreCase(getCheckDigit()))
        {
            // An MPAN must have exactly 13 characters, one for each weight plus the check digit.
            if (aData.length() != MPAN.length + 1)
            {
                itemError(aErrors, "v8.di.dtc.invalidMpan", aData, aRecord);
                return false;
            }
            int checkDigit = mpanCheckdigit(aData);
            // substring(12) is the last character, which is the check digit.
            if (Integer.parseInt(aData.substring(12)) != checkDigit)
            {
                itemError(aErrors, "v8.di.dtc.invalidMpan", aData, aRecord);
                return false;
            }
        }
        return true;
    }

    /**
     * 
     * Return the calculated check digit for an MPAN value.
     * 
     * @param aData the MPAN digits
     * @return calculated check digit value
     */
    private int mpanCheckdigit(String aData)
    {
        // Weighted sum mod 11, with 10 mapped to 0. For thirteen 1s the sum is 268, and 268 mod 11
        // is 4, so "1111111111114" is valid.
        char[] chars = aData.toCharArray();
        int check = 0;
        for (int loop = 0; loop < MPAN.length; loop++)
        {
            check += Character.digit(chars[loop], 10) * MPAN[loop];
        }
        int checksum = check % 11;
        if (checksum == 10)
        {
            checksum = 0;
        }
        return checksum;
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Di#setDomainDefaults()
     */
    @Override
    public void setDomainDefaults()
    {
        setCharset(new SingleRangeCharset(new Range('0', '9'), "0..9"));
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Di#checkDomainContent(uk.co.zaltenex.valid8.parser.ErrorHandler,
     *      java.lang.String,
     *      uk.co.zaltenex.valid8.model.Record)
     */
    @Override
    protected boolean checkDomainContent(
        ErrorHandler aErrors,
        String aData,
        Record aRecord)
    {
        // The check digit is only tested after the inherited content checks pass.
        boolean ok = super.checkDomainContent(aErrors, aData, aRecord);
        if (ok == true)
        {
            if (getCheckDigit() != null)
            {
                return validateCheckDigit(aErrors, aData, aRecord);
            }
            return true;
        }
        return false;
    }

    /**
     * @see uk.co.zaltenex.valid8.model.ValidDi#getJavaValue(java.lang.String)
     */
    public String getJavaValue(String aValue)
    {
        return aValue;
    }

    /**
     * Extended to automatically define optionality.
     * 
     * @see uk.co.zaltenex.valid8.model.dtc.DtcWholeNumberDi#setCheckDigit(java.lang.String)
     */
    @Override
    public void setCheckDigit(String aCheckDigit)
    {
        super.setCheckDigit(aCheckDigit);
        // An item with a check digit must be complete: MANDATORY becomes MANDATORYFULL, and any
        // other optionality becomes FULLIFPRESENT. Call this after setting optionality, or a later
        // setOptionality will undo it. A null optionality throws here.
        if (aCheckDigit != null)
        {
            switch (getOptionality())
            {
                case MANDATORY:
                    setOptionality(Optionality.MANDATORYFULL);
                    break;
                default:
                    setOptionality(Optionality.FULLIFPRESENT);
                    break;
            }
        }
    }
    

}
