package uk.co.zaltenex.valid8.exporter;

import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.util.XmlBuilder;

/**
 * This will create a hierachial XML format using the data definition file.
 *
 * The format is as follows:
 * <formfillXML type="XXXXXXXX" variant="00">
 *  <header>
 *    <GROUP>01</GROUP>
 *    <R0200>XXX</R0200>
 *    <R0201>XXX</R0201>
 *    <R0202>00000000XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX
 *    </R0202>
 *  </header>
 *  <body>
 *    <record level="1">
 *      <GROUP>02</GROUP>
 *      <D0210>00</D0210>
 *      <D0211>00000000</D0211>
 *      <D0212>00000000</D0212>
 *      <D0213>A</D0213>
 *      <D0214>00000000</D0214>
 *    </record>
 *    <record level="1">
 *     ...
 *    </record>
 *  </body>
 *  <Trailer>
 *    <GROUP>99</GROUP>
 *    <R9903>2</R9903>
 *    <R9904>2</R9904>
 *  </Trailer>
 * </formfillXML>
 */
public class FormfillXmlExporter implements XmlExporter {

    private boolean mVerbose;
    private Document mDocument;
    private Element mRoot;
    /**
     * The current parent for body records. It is created on the first ordinary group and reset by
     * startFlow and endFlow. mLevel tracks its depth, starting at 1.
     */
    private Element mBody;
    private XmlBuilder mBuilder = new XmlBuilder();
    private int mLevel;

    /**
     * <p>Initialise flow/subtype information.</p>
     *
     * @param aFlow A flow ID.
     * @param aVersion A flow version.
     * @param aType A flow/datafile type.
     */
    @Override
    public void startFlow(String aFlow, String aVersion, String aType) {
        try {
            mDocument = mBuilder.createDocument();
            mRoot = mDocument.createElement(FormfillXmlConstants.FORMFILL_XML);
            mRoot.setAttribute(FormfillXmlConstants.TYPE, aType);
            mBody = null;
            mDocument.appendChild(mRoot);
        } catch (ParserConfigurationException pce) {
            throw new Valid8Exception("Error starting document", pce);
        } 
    }

    @Override
    public void startFlow(String aFlow, String aVersion, String aType, String aVariant) {
        startFlow(aFlow, aVersion, aType);
        mRoot.setAttribute(FormfillXmlConstants.VARIANT, aVariant);
    }

    /**
     * Get the document containing the exported data.
     *
     * @return The exported data.
     */
    @Override
    public Document getDocument() {
        return mDocument;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void endFlow(ErrorHandler aErrorHandler) {
        mBody = null;
    }

    @Override
    public void addGroup(Dfg aDfg, Record aRecord, ErrorHandler aErrorHandler) {
        // Header and footer groups go straight under the root as header and Trailer. Everything
        // else goes into the body tree. Document order follows call order.
        if (aDfg.isHeader()) {
            addSpecialGroup(aDfg, aRecord, FormfillXmlConstants.HEADER);

        } else if (aDfg.isFooter()) {
            addSpecialGroup(aDfg, aRecord, FormfillXmlConstants.TRAILER);

        } else {
            addRecord(aDfg, aRecord);
        }
    }

    private void addRecord(Dfg aDfg, Record aRecord) {
        // The body is created lazily, so a record added after endFlow starts a new body element.
        if (mBody == null) {
            mBody = mDocument.createElement(FormfillXmlConstants.BODY);
            mLevel = 1;
            mRoot.appendChild(mBody);
        }

        Element record = mDocument.createElement(FormfillXmlConstants.RECORD);
        // The level attribute records the definition's level whatever the actual nesting.
        record.setAttribute(FormfillXmlConstants.LEVEL, Integer.toString(aDfg.getLevel()));

        addRecordData(record, aDfg, aRecord);

        int level = aDfg.getLevel();
        // A deeper level descends one element into the last child of the current parent. If that
        // parent has no children, the record is appended to the current parent.
        if (level > mLevel) {
            Element last = (Element) mBody.getLastChild();
            if (last != null) {
                mLevel++;
                mBody = last;
            }
            mBody.appendChild(record);
        } else if (level == mLevel) {
            mBody.appendChild(record);
        } else {
            // append depending on level
            while (level < mLevel) {
                mLevel--;
                mBody = (Element) mBody.getParentNode();
            }
            mBody.appendChild(record);
        }
    }

    private void addSpecialGroup(Dfg aDfg, Record aRecord, String aName) {
        Element group = mDocument.createElement(aName);
        addRecordData(group, aDfg, aRecord);
        mRoot.appendChild(group);
    }

    @SuppressWarnings("rawtypes")
    private void addRecordData(Element aGroup, Dfg aDfg, Record aRecord) {
        // Item 0 becomes a GROUP child element here, not an attribute as in the other exporters.
        // Data items start at position 1.
        aGroup.appendChild(mBuilder.buildNode(mDocument, FormfillXmlConstants.GROUP, aRecord.getItem(0)));

        List<Di<?>> items = aDfg.getDataItems();
        int pos = 1;
        for (Di<?> di : items) {

            // A missing or null item becomes an empty element, so every defined item appears.
            String value = null;
            try {
                value = aRecord.getItem(pos++);
            } catch (IndexOutOfBoundsException ioobe) {
                // Ignore
            }
            if (value == null) {
                value = "";
            }
            String tag = di.getFormattedCounter();
            Element item = (Element) mBuilder.buildNode(mDocument, tag, value);
            // The desc attribute is written only in verbose mode.
            if (mVerbose) {
                item.setAttribute(FormfillXmlConstants.DESC, di.getItemName());
            }
            aGroup.appendChild(item);
        }
    }

    /**
     * Set verbosity.
     *
     * @param aVerbose true/false
     */
    @Override
    public void setVerbose(boolean aVerbose) {
        mVerbose = aVerbose;
    }

    /**
     * Gets the root element.
     *
     * @return the root.
     */
    public Element getRoot() {
        // Lets subclasses add attributes to the formfillXML element after startFlow has created
        // it.
        return mRoot;
    }
}
