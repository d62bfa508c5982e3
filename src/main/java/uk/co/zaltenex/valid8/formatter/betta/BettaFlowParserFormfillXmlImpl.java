/*
 * Reads the flow id and version from one value, the FILETYPE text under the header element of the
 * formfillXML root. The first five characters are the id and the rest is the version. Both methods
 * need setData to have been called first so that getRoot returns the loaded root, and they wrap
 * XPath failures in a Valid8Exception.
 */
package uk.co.zaltenex.valid8.formatter.betta;

import javax.xml.xpath.XPathExpressionException;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FlowParserSkeleton;

/**
 * <p>
 * An implementation of {@link FlowParser} which handles BETTA formfillXML documents.
 */
public class BettaFlowParserFormfillXmlImpl extends FlowParserSkeleton implements FlowParser
{

	/**
	 * @see uk.co.zaltenex.valid8.formatter.FlowParser#getFlowId()
	 */
	@Override
	public String getFlowId()
	{
		try
		{
			final String xpath = String.format( "%s/%s", "header", "FILETYPE" );
			final String filetype = getXpathHelper().getNodeValue( getRoot(), xpath );
			// For example, a FILETYPE of "ABCDE07" gives the id "ABCDE". Text shorter than five
			// characters makes substring throw.
			return filetype.substring( 0, 5 );
		}
		catch( final XPathExpressionException xee )
		{
			throw new Valid8Exception( "XPath error", xee );
		}
	}

	/**
	 * @see uk.co.zaltenex.valid8.formatter.FlowParser#getFlowVersion()
	 */
	@Override
	public String getFlowVersion()
	{
		try
		{
			final String xpath = String.format( "%s/%s", "header", "FILETYPE" );
			final String filetype = getXpathHelper().getNodeValue( getRoot(), xpath );
			// Starts at index 5, so the same "ABCDE07" gives the version "07".
			return filetype.substring( 5 );
		}
		catch( final XPathExpressionException xee )
		{
			throw new Valid8Exception( "XPath error", xee );
		}
	}

}
