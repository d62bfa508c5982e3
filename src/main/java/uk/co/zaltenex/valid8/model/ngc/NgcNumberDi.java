package uk.co.zaltenex.valid8.model.ngc;

/**
 * Abstract implementation for NGC numeric data items (i.e., {@link java.lang.Number Number}).
 * Numeric data items have no format.
 *
 */
public abstract class NgcNumberDi<T> extends NgcDi<T> {


    /**
     * Numeric items are parsed directly, so no format pattern applies.
     */
    @Override
	public String getFormat() {
		return null;
	}
    

    
}
