package uk.co.zaltenex.valid8.exporter;

import java.util.ArrayDeque;
import java.util.Deque;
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
 * <flowXml type="Z014" variant="00">
 *  <H01NCHIB group="01">
 *    <H108NCHIB>02</H108NCHIB>
 *    <H2001NCHIB>VCS</H2001NCHIB>
 *    <H2007NCHIB>Rept Period</H2007NCHIB>
 *    <H2010NCHIB>Collector Desig</H2010NCHIB>
 *    <H2008NCHIB>20131231</H2008NCHIB>
 *    <H2015NCHIB>Reporting institution</H2015NCHIB>
 *    <H2016NCHIB>Report commencement date</H2016NCHIB>
 *    <H2017NCHIB>Report end date</H2017NCHIB>
 *  </H01NCHIB>
 *  <SECTION2 group="02">
 *    <SECTION2TS group="03">
 *      <DATASETTYPE121 group="04">
 *         <D1401TS>D1401B00109</D1401TS>
 *         <D0705TS>10</D0705TS>
 *         <D1403TS>D1403108648</D1403TS>
 *         <D1402TS>Mainstream Con Ltd</D1402TS>
 *       </DATASETTYPE121>
 *     </SECTION2TS>
 *  </SECTION2>
 * </flowXml>
 */
public class FlowXmlExporter implements XmlExporter {

    private boolean mVerbose;
    private Document mDocument;
    private Element mRoot;
    private XmlBuilder mBuilder = new XmlBuilder();
    /**
     * Nesting depth of mRoot. mRoot moves as groups nest, so it is the current parent, not always
     * the flowXml element.
     */
    private int mLevel;
    /** The mLevel value in force before each descent, restored when climbing back out. */
    private Deque<Integer> mParentLevels = new ArrayDeque<Integer>();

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
            mRoot = mDocument.createElement(FlowXmlConstants.FLOW_XML);
            mRoot.setAttribute(FlowXmlConstants.TYPE, aType);
            mDocument.appendChild(mRoot);

            // Top-level groups are level 1, directly under flowXml.
            mLevel = 1;
            mParentLevels.clear();

        } catch (ParserConfigurationException pce) {
            throw new Valid8Exception("Error starting document", pce);
        }
    }

    @Override
    public void startFlow(String aFlow, String aVersion, String aType, String aVariant) {
        // The variant can only be set after the three-argument call has created the root.
        startFlow(aFlow, aVersion, aType);
        mRoot.setAttribute(FlowXmlConstants.VARIANT, aVariant);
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
    }

    @Override
    public void addGroup(Dfg aDfg, Record aRecord, ErrorHandler aErrorHandler) {
        Element record = addRecordData(aDfg, aRecord);

        // append depending on level
        int level = aDfg.getLevel();
        // A deeper level descends into the last appended element. It moves down exactly one
        // element however large the jump, while mLevel takes the new level. With nothing
        // appended yet, the group is appended to the current parent.
        if (level > mLevel) {
            Element last = (Element) mRoot.getLastChild();
            if (last != null) {
                mParentLevels.push(mLevel);
                mLevel = level;
                mRoot = last;
            }

        } else {
            // A shallower level climbs one parent per earlier descent, and an equal level appends
            // as a sibling. For example, at level 3 a level-1 group climbs twice, back to flowXml.
            while (level < mLevel) {
                mLevel = mParentLevels.pop();
                mRoot = (Element) mRoot.getParentNode();
            }
        }
        mRoot.appendChild(record);
    }

    @SuppressWarnings("rawtypes")
    private Element addRecordData(Dfg aDfg, Record aRecord) {

        // A record with no items is still exported, with group "unexpected-item".
        String counter;
        try {
            counter = aRecord.getItem(0);
        } catch (IndexOutOfBoundsException ioobe) {
            counter = FlowXmlConstants.UNEXPECTED_ITEM;
        }

        String group = formatGroup(aDfg.getDescription(), counter);
        Element record = (Element) mBuilder.buildNode(mDocument, group, null);
        record.setAttribute(FlowXmlConstants.GROUP, counter);

        List<Di<?>> items = aDfg.getDataItems();
        int pos = 1;
        for (Di<?> di : items) {

            // Missing or null items become empty elements, so every defined item appears in order.
            String value = null;
            try {
                value = aRecord.getItem(pos++);
                if (value == null) {
                    value = "";
                }
            } catch (IndexOutOfBoundsException ioobe) {
                value = "";
            }
            String tag = di.getFormattedCounter();
            Element item = (Element) mBuilder.buildNode(mDocument, tag, value);
            // The desc attribute is written only in verbose mode.
            if (mVerbose) {
                item.setAttribute(FlowXmlConstants.DESC, di.getItemName());
            }
            record.appendChild(item);
        }
        return record;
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
     * Same naming rule as the dataset exporter: spaces and slashes are dropped, and "Group" plus
     * the counter is used when there is no description.
     */
    private String formatGroup(String aDesc, String aGroup) {
        String group;
        if (aDesc == null || aDesc.length() == 0) {
            group = "Group" + aGroup;
        } else {
            // Remove spaces and forward slashes
            char[] chars = aDesc.toCharArray();
            StringBuffer buff = new StringBuffer();
            for (char ch : chars) {
                switch (ch) {
                    case ' ' : break;
                    case '/' : break;
                    default : buff.append(ch);
                }
            }
            group = buff.toString();
        }
        return group;
    }
}
