/*
 * Splits the DTC form-fill header field header/FLOWID into a flow id and a version: the first five
 * characters are the id and the rest is the version. Both methods read the same node from the root
 * and XPath helper inherited from FlowParserSkeleton, so the parser's data must be set first.
 * XPath failures are rethrown as an unchecked Valid8Exception.
 */
package uk.co.zaltenex.valid8.formatter.dtc;

import javax.xml.xpath.XPathExpressionException;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FlowParserSkeleton;

public class DtcFlowParserFormfillXmlImpl extends FlowParserSkeleton implements FlowParser {

    /* (non-Javadoc)
     * @see uk.co.zaltenex.valid8.formatter.FlowParser#getFlowId()
     */
    @Override
    public String getFlowId() {
        try {
            String xpath = String.format("%s/%s","header", "FLOWID");
            String filetype = getXpathHelper().getNodeValue(getRoot(), xpath);
            // The id is the first five characters, so a header value "ABCDE001" gives "ABCDE"; a
            // value shorter than five characters makes substring throw
            // StringIndexOutOfBoundsException.
            return filetype.substring(0, 5);
        } catch (XPathExpressionException xee) {
            throw new Valid8Exception("XPath error", xee);
        }
    }

    /* (non-Javadoc)
     * @see uk.co.zaltenex.valid8.formatter.FlowParser#getFlowVersion()
     */
    @Override
    public String getFlowVersion() {
        try {
            String xpath = String.format("%s/%s","header", "FLOWID");
            String filetype = getXpathHelper().getNodeValue(getRoot(), xpath);
            // The version is everything after the fifth character, so "ABCDE001" gives "001", and
            // a value of exactly five characters gives an empty string.
            return filetype.substring(5);
        } catch (XPathExpressionException xee) {
            throw new Valid8Exception("XPath error", xee);
        }
    }
}
