package uk.co.zaltenex.valid8.model.betta;

/**
 * The abstraction for all of the Number Betta data item types.
 * 
 * @param <T>
 * 				the Java parsed type
 * 	                
 */
public abstract class BettaNumberDi<T> extends BettaDi<T> {
	
	/**
	 * Number items have no display format.
	 */
	@Override
	public String getFormat() {
		return null;
	}
}
