package uk.co.zaltenex.valid8.formatter.ngc;

import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FlowParserSkeleton;

/**
 * This class takes an NGC flow input in the form fill XML format and
 * parses it, returning the NGC data items.
 */
public class NgcFlowParserFormfillXmlImpl 
	extends FlowParserSkeleton
	implements FlowParser {
	
	
	/**
	 * The NGC flow id is fixed and never read from the input.
	 */
	@Override
	public String getFlowId() {
		return "EDT01";
	} // getFlowId()


	/**
	 * Always "001", whatever the input holds.
	 */
	@Override
	public String getFlowVersion() {
		return "001";
		
	} // getFlowVersion()


} // class NgcFlowParserFormfillXmlImpl
