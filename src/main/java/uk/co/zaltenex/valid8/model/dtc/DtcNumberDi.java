package uk.co.zaltenex.valid8.model.dtc;

/**
 * 
 * <p>
 * Superclass for all Valid8 numeric Dtc data items.
 * </p>
 * 
 * 
 */
public abstract class DtcNumberDi<T> extends DtcDi<T>
{
    /**
     * @see uk.co.zaltenex.valid8.model.Di#getFormat()
     */
    @Override
    public String getFormat()
    {
        // Numeric items carry no format pattern.
        return null;
    }
}
