package uk.co.zaltenex.valid8.model.charset;

/**
 * Valid(ate) an individual field
 * 
 */
public interface Charset {

	/**
	 * Determine whether aValue is valid or not for a particular field
	 */
	public boolean valid(String aValue);
	
	/**
	 * Source text the charset was parsed from, or null for charsets built in code without it.
	 */
	public String getRaw();
}
