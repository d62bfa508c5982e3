package uk.co.zaltenex.valid8.model.dtc;

import java.math.BigInteger;

/**
 * 
 * <p>
 * Superclass for all Valid8 integer Dtc data items.
 * </p>
 * 
 * 
 */
public class DtcIntegerDi extends DtcWholeNumberDi<BigInteger>
{
    /**
     * @see uk.co.zaltenex.valid8.model.ValidDi#getJavaValue(java.lang.String)
     */
    public BigInteger getJavaValue(String aValue)
    {
        // An empty value maps to null. Non-numeric text makes BigInteger throw
        // NumberFormatException.
        if (aValue.length() == 0)
            return null;
        return new BigInteger(aValue);
    }

}
