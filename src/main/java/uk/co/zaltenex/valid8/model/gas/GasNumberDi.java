/*
 * Base for numeric gas items, which have no date-style format pattern, so getFormat is null.
 */
package uk.co.zaltenex.valid8.model.gas;

public abstract class GasNumberDi<T> extends GasDi<T>
{
    @Override
    public String getFormat()
    {
        return null;
    }
}
