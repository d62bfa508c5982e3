/*
 * Reads the Biscuit flow id and version from two separate header nodes, header/BIS11 and
 * header/BIS12, and returns their text unchanged, without the DTC-style splitting. XPath errors
 * become Valid8Exception.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import javax.xml.xpath.XPathExpressionException;

import uk.co.zaltenex.valid8.Valid8Exception;

public class BiscuitFlowParserFormfillXmlImpl extends GasFlowParserFormfillXmlImpl {

    @Override
    public String getFlowId() {
        try {
            String xpath = String.format("%s/%s","header", "BIS11");
            return getXpathHelper().getNodeValue(getRoot(), xpath);
        } catch (XPathExpressionException xee) {
            throw new Valid8Exception("XPath error", xee);
        }
    }


    @Override
    public String getFlowVersion() {
        try {
            String xpath = String.format("%s/%s","header", "BIS12");
            return getXpathHelper().getNodeValue(getRoot(), xpath);
        } catch (XPathExpressionException xee) {
            throw new Valid8Exception("XPath error", xee);
        }
    }
}
