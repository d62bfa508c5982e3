package uk.co.zaltenex.valid8.formatter;

import java.util.List;

/**
 * <p>
 * Interface representing a flow parser.
 * <p>
 * The aim of {@link FlowParser} is to take data in any format (e.g. XML, CSV, etc.,) and return
 * a List of String, where the Strings represent data items which can be compared across all data
 * formats.
 * <p>
 * Thereafter {@link FlowFormatter}s can use the Strings to produce formatted output.
 */
public interface FlowParser
{
	/**
	 * Sets the data to be parsed.
	 * 
	 * @param aData a byte[] representing the data in question.
	 */
	public void setData( byte[] aData );

	/**
	 * @return the flow identifier.
	 */
	public String getFlowId();

	/**
	 * @return the version of the flow. E.g. "07".
	 */
	public String getFlowVersion();

	/**
	 * Gets the data representing the current line. If we have an instance of:
	 * <pre>
	 * 
	 * &lt;RECORD&gt;
	 *	&lt;recordType&gt;RECD&lt;/recordType&gt;
	 *	&lt;supplierName&gt;TC&lt;/supplierName&gt;
	 *	&lt;dataFrom&gt;070120&lt;/dataFrom&gt;
	 *	&lt;dataTo&gt;080120&lt;/dataTo&gt;
	 * &lt;/RECORD&gt;
	 * 
	 * </pre>
	 * 
	 * then this method will return a List containing:
	 * <ul>
	 * <li>
	 * <code>RECD</code></li>
	 * <li>
	 * <code>TC</code></li>
	 * <li>
	 * <code>070120</code></li>
	 * <li>
	 * <code>080120</code></li>
	 * </ul>
	 * 
	 * @return a List of Strings containing the data of the current line.
	 */
	public List<String> getDataItems();

	/**
	 * Moves to the next record. If we have an XML instance with 2 records:
	 * 
	 * <pre>
	 * 
	 * &lt;RECORD&gt;
	 *	&lt;recordType&gt;RECD&lt;/recordType&gt;
	 *	&lt;supplierName&gt;TC&lt;/supplierName&gt;
	 *	&lt;dataFrom&gt;070120&lt;/dataFrom&gt;
	 *	&lt;dataTo&gt;080120&lt;/dataTo&gt;
	 * &lt;/RECORD&gt;
	 * &lt;RECORD&gt;
	 *	&lt;recordType&gt;RECD&lt;/recordType&gt;
	 *	&lt;supplierName&gt;RG&lt;/supplierName&gt;
	 *	&lt;dataFrom&gt;070220&lt;/dataFrom&gt;
	 *	&lt;dataTo&gt;080220&lt;/dataTo&gt;
	 * &lt;/RECORD&gt;
	 * 
	 * </pre>
	 * 
	 * then the first time this method will return <code>true</code>, as there are still more
	 * records. The second time <code>false</code> will be returned, as there are no more records.
	 * 
	 * @return boolean representing if there are more records to parse.
	 */
	public boolean nextLine() throws FormattingException;

	/**
	 * @return if the current record is a header.
	 */
	public boolean isHeader();

	/**
	 * @return if the current record is a footer.
	 */
	public boolean isTrailer();

}
