/*
 * PROTEUS form-fill parser: the flow id is the whole text of header/FLOWID, and the version is the
 * fixed "001", returned without reading the document.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import javax.xml.xpath.XPathExpressionException;

import uk.co.zaltenex.valid8.Valid8Exception;

public class ProteusFlowParserFormfillXmlImpl extends GasFlowParserFormfillXmlImpl {

    @Override
    public String getFlowId() {
        try {
            String xpath = String.format("%s/%s","header", "FLOWID");
            return getXpathHelper().getNodeValue(getRoot(), xpath);
        } catch (XPathExpressionException xee) {
            throw new Valid8Exception("XPath error", xee);
        }
    }


    /**
     * Because of this constant, GasFormatter's dataset and flow group lookups for PROTEUS files
     * always pass version "001".
     */
    @Override
    public String getFlowVersion() {
        //PROTEUS flows always have version 001 so just return it
        return "001";
    }
}
