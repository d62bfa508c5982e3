/*
 * Models a one-character true/false item that has no decimals, sign or format, and converts its
 * text to a Boolean.
 */
package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.charset.TrueFalseCharSet;

/**
 * 
 * <p>
 * Superclass for all Valid8 indicator Dtc items.
 * </p>
 * 
 * 
 */
public class DtcIndicatorDi extends DtcDi<Boolean>
{
    /**
     * @see uk.co.zaltenex.valid8.model.dtc.DtcDi#getDecimals()
     */
    @Override
    public Integer getDecimals()
    {
        return null;
    }

    /**
     * @see uk.co.zaltenex.valid8.model.dtc.DtcDi#getSigned()
     */
    @Override
    public Boolean getSigned()
    {
        return null;
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Di#setDomainDefaults()
     */
    @Override
    public void setDomainDefaults()
    {
        // The item's logical length is fixed at one character, and its character set is limited to
        // true/false values.
        setLogicalLength(1);
        setCharset(new TrueFalseCharSet());
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Di#getFormat()
     */
    @Override
    public String getFormat()
    {
        return null;
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Di#getJavaValue()
     */
    public Boolean getJavaValue(String aValue)
    {
        if (aValue.length() == 0)
            return null;
        // Only an exact "T" gives true; any other non-empty text, such as "F", gives false.
        return new Boolean("T".equals(aValue));
    }
}
