package uk.co.zaltenex.valid8.model;

/**
 * The implementer is able to parse many lines of text and represent the resulting information in a way that allows
 * access to the data items as DIs.
 */
public interface Group {
	/**
	 * Parse the string to recognise DIs within the record.
	 * 
	 * @param pText
	 *            the text - a file line eg "..C..,100,0,MATACTION,M,,"
	 */
	public void parse(String pText);

	/**
	 * Return the group counter.
	 * @return the group counter.
	 */
	String getCounter();
}
