package uk.co.zaltenex.valid8.formatter.gas;

import javax.xml.xpath.XPathExpressionException;

import uk.co.zaltenex.valid8.Valid8Exception;

/**
 * This class takes an RGMA flow input in the form fill XML format and
 * parses it, returning the GAS data items.
 */
public class RgmaFlowParserFormfillXmlImpl 
	extends GasFlowParserFormfillXmlImpl {
	
	
	/**
	 * Reads the flow id from the header's FLOWID element rather than using a fixed value.
	 */
	@Override
	public String getFlowId() {
		try {
			String xpath = String.format("%s/%s", "header", "FLOWID");
    		// The path is relative to the parsed root, so it resolves to "header/FLOWID".
    		return getXpathHelper().getNodeValue(getRoot(), xpath);
		} catch (XPathExpressionException xee) {
			// Wrapped as an unchecked exception so the overridden signature needs no throws
			// clause.
			throw new Valid8Exception("XPath error", xee);
		}
	} // getFlowId()

	
	/**
	 * Always "001", whatever the input holds.
	 */
	@Override
	public String getFlowVersion() {
		return "001";
		
	} // getFlowVersion()


} // class RgmaFlowParserFormfillXmlImpl
