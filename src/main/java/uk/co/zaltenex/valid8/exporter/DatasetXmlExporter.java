/*
 * Builds a flat DOM document of records. startFlow creates a new document with a datasetXml root.
 * Each addGroup call then appends one element per record directly under that root, with the
 * group's level only stored as an attribute, and getDocument returns the result. startFlow must
 * run before addGroup; otherwise mRoot is still null. Verbosity is ignored, so descriptions are
 * always written.
 */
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
 * This will create the XML dataset. The dataset file has format, e.g.: <?xml version="1.0"?>
 * <datasetXml>
 * <DatType group="02" level="1">
 * <D0210 desc="Character Set" length="2" domain="...">21</D0210>
 * <D0211 desc="Date Of Extraction Data Start" length="8" domain="...">20020706</D0211>
 * </DatType>
 * ....
 * </datasetXml>
 */
public class DatasetXmlExporter implements XmlExporter {

    private static final String DATASET_XML = "datasetXml";
    public static final String DESC = "desc";
    public static final String GROUP = "group";
    public static final String LEVEL = "level";
    public static final String LENGTH = "length";
    public static final String SIGNED = "signed";
    public static final String DOMAIN = "domain";
    public static final String DECIMALS = "decimals";

    /**
     * Replaced on every startFlow, so a document already returned by getDocument is not changed by
     * later groups.
     */
    private Document mDocument;
    private Element mRoot;
    private XmlBuilder mBuilder = new XmlBuilder();

    /**
     * {@inheritDoc}
     */
    @Override
    public void startFlow(String aFlow, String aVersion, String aType) {
        try {
            mDocument = mBuilder.createDocument();
            mRoot = mDocument.createElement(DATASET_XML);
            mDocument.appendChild(mRoot);
        } catch (ParserConfigurationException pce) {
            throw new Valid8Exception("Error starting document", pce);
        } 
    }

    @Override
    public void startFlow(String aFlow, String aVersion, String aType, String aVariant) {
        // The variant is dropped; the root element never carries a variant attribute.
        startFlow(aFlow, aVersion, aType);
    }

    /**
     * Nothing to finish; the document stays available through getDocument.
     */
    @Override
    public void endFlow(ErrorHandler aErrorHandler) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addGroup(Dfg aDfg, Record aRecord, ErrorHandler aErrorHandler) {
        Element record = addRecordData(aDfg, aRecord);
        // Every group becomes a direct child of datasetXml, whatever its level.
        mRoot.appendChild(record);
    }

    @SuppressWarnings("rawtypes")
    private Element addRecordData(Dfg aDfg, Record aRecord) {
        // Position 0 holds the group counter, and data items start at position 1; unlike the item
        // loop, a failure here is not caught.
        String counter = aRecord.getItem(0);
        String group = formatGroup(aDfg.getDescription(), counter);
        Element record = (Element) mBuilder.buildNode(mDocument, group, null);
        record.setAttribute(GROUP, counter);
        record.setAttribute(LEVEL, Integer.toString(aDfg.getLevel()));
        List<Di<?>> items = aDfg.getDataItems();
        // Data item i is read from record position i + 1, so the first defined item reads position
        // 1.
        int pos = 1;
        for (Di<?> di : items) {
          String value;
          // A record shorter than its definition still yields one element per defined item;
          // missing positions become empty text.
          try {
            value = aRecord.getItem(pos++);
          } catch (IndexOutOfBoundsException e) {
            value = null;
          }
          if (value == null) {
            value = "";
          }
          String tag = di.getFormattedCounter();
          Element item = (Element) mBuilder.buildNode(mDocument, tag, value);
          item.setAttribute(DESC, di.getItemName());
          item.setAttribute(LENGTH, Integer.toString(di.getLength()));
          item.setAttribute(DOMAIN, di.getDomain());

          // signed and decimals are optional and are left out when null, whereas desc, length and
          // domain are written for every item.
          Boolean signed = di.getSigned();
          if (signed != null) {
            item.setAttribute(SIGNED, Boolean.toString(signed));
          }
          Integer decimals = di.getDecimals();
          if (decimals != null) {
            item.setAttribute(DECIMALS, Integer.toString(decimals));
          }

          record.appendChild(item);
        }
        return record;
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
     * Set verbosity.
     *
     * @param aVerbose true/false
     */
    @Override
    public void setVerbose(boolean aVerbose) {
        // Ignored
    }

    /**
     * Removes spaces and slashes from the description, so "Data Set/Type" becomes "DataSetType"; a
     * null or empty description gives "Group" plus the counter, such as "Group02".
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
