package uk.co.zaltenex.valid8.structure;

import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.domain.DataItem;
import uk.co.zaltenex.valid8.domain.ItemAlias;
import uk.co.zaltenex.valid8.domain.ItemSynonym;
import uk.co.zaltenex.valid8.domain.VersionHistory;
import uk.co.zaltenex.valid8.service.DataItemService;
import uk.co.zaltenex.valid8.service.ItemFormatter;
import uk.co.zaltenex.valid8.service.LogicalType;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.util.V8StringParser;
import uk.co.zaltenex.valid8.util.XmlBuilder;

/**
 * Default implementation for the dictionary builders.
 */
public abstract class DicBuilderSkeleton extends DocumentMaker {

    /**
     * Standard logger.
     */
    @LogEnabled
    private static Logger mLogger;

    //indentifies messages in the resource file for each type of item
    //that can have a format
    private static final String CHAR = "v8.dic.char";
    /**
     * These keys, with CHAR above, select the LogicalFormat message for each signed or unsigned,
     * real or integer combination.
     */
    private static final String SIGNED_REAL = "v8.dic.signedReal";
    private static final String SIGNED_INTEGER = "v8.dic.signedInteger";
    private static final String UNSIGNED_REAL = "v8.dic.unsignedReal";
    private static final String UNSIGNED_INTEGER = "v8.dic.unsignedInteger";

    /**
     * For converting item numbers from the catalogue format to the
     * human format expected by the end user.
     */
    private ItemFormatter mItemFormatter;

    /**
     * For building XML.
     */
    @Autowired
    @Qualifier("v8_xmlBuilder")
    private XmlBuilder mBuilder;

    /**
     * For parsing strings.
     */
    @Autowired
    @Qualifier("v8_stringParser")
    private V8StringParser mStringParser;

    /**
     * To get history blocks for the items.
     */
    private VersionHistoryService mVersionHistoryService;

    /**
     * To get all the details of the item in question.
     */
    private DataItemService mDataItemService;

    /**
     * Returns the dictionary requested in the getDic operation.
     *
     * @param aItemCounter the counter of the item requested, given in the human format.
     * @return  a {@link Document} containing a &lt;DataItem&gt; if successful,
     * <code>null</code> otherwise.
     */
    protected Document loadDic(final String aItemCounter) {

        //first thing we need to do here is convert the item number that is
        //supplied in the human format to the catalogue format
        final String counter = mItemFormatter.catalogueFormat(aItemCounter);

        // Lookup and history use the catalogue counter. Messages below quote aItemCounter exactly
        // as the caller gave it.
        final DataItem item = loadDetails(counter);

        // An unknown item gives null rather than an exception. The message is only built when
        // debug is on.
        if (item == null) {
            if (mLogger.isDebugEnabled()) {
                String msg = getMessageManager().getMessage(
                        "v8.struct.dic.unknownDataItem", aItemCounter);
                mLogger.debug(msg);
            }
            return null;
        }

        Document doc = null;
        try {
            // Document creation is the only checked failure here. It is wrapped in Valid8Exception
            // naming the requested item.
            doc = mBuilder.createDocument();

            Element e = doc.createElement(DataItemXml.DATA_ITEM);
            setSchemaDetails(e, "v8.struct.dataItemNamespace",
                    "v8.struct.dataItemXsd");

            // The call order fixes the child order in the output: the item content comes first and
            // VersionHistory last.
            populateDataItem(doc, e, item);

            // History uses the requested item's counter, even when the nested block shows an
            // aliased or synonym item.
            populateHistory(doc, e, counter);
            // The root is attached only after it is fully populated.
            doc.appendChild(e);

        } catch (ParserConfigurationException pce) {
            String msg = getMessageManager().getMessage(
                    "v8.struct.dic.errorGettingDic", aItemCounter);
            throw new Valid8Exception(msg, pce);
        }

        return doc;
    }

    //collects the data for the Data Item
    private void populateDataItem(final Document aDoc, final Element aRoot,
                                  final DataItem aDataItem) {
        //first check to see if this is an alias
        String alias = aDataItem.getAliasOf();

        // Alias is checked before synonym, so an item that has both gets only an AliasOf block.
        // Neither case writes Units, Synonyms or Aliases for this item, only its name block and
        // the nested target.
        if (alias != null) {
            Element aliasOf = aDoc.createElement(DataItemXml.ALIAS_OF);

            //if it is, we do something slightly more convoluted - go
            //get the aliased data item, and stuff it's whole record into
            //an <AliasOf> block
            DataItem dataItem = loadDetails(alias);
            if (dataItem == null) {
                throw new Valid8Exception(getMessageManager().getMessage(
                        "v8.struct.dic.unknownDataItem",
                        mItemFormatter.humanFormat(alias)));
            }

            //we then add a message to the end of this data item's
            //description - saying what the parent alias is
            String msg = getMessageManager().getMessage(
                    "v8.struct.dic.thisIsAnAlias",
                    mItemFormatter.humanFormat(alias),
                    dataItem.getName());

            // The note is appended to the DataItem object itself before populateName reads it, so
            // it becomes the last description lines.
            aDataItem.setDescription(aDataItem.getDescription() + msg);

            //we get all descriptive material for this item...
            populateName(aRoot, aDoc, aDataItem);

            //add the aliased data item
            populateDataItem(aDoc, aliasOf, dataItem);

            // The nested block is built recursively, so a target that is itself an alias or
            // synonym nests its own block inside. It is appended after ItemDescription.
            aRoot.appendChild(aliasOf);

        } else {
            //check if this is a synonym
            String synonym = aDataItem.getSynonymOf();

            // A synonym is only considered when the item is not an alias.
            if (synonym != null) {
                Element synonymOf = aDoc.createElement(DataItemXml.SYNONYM_OF);

                //if this is a synonym, do the same trick as before
                //except the message is a bit different
                DataItem dataItem = loadDetails(synonym);
                if (dataItem == null) {
                    throw new Valid8Exception(getMessageManager().getMessage(
                            "v8.struct.dic.unknownDataItem",
                            mItemFormatter.humanFormat(synonym)));
                }

                String msg = getMessageManager().getMessage(
                        "v8.struct.dic.thisIsASynonym",
                        mItemFormatter.humanFormat(synonym),
                        dataItem.getName());

                aDataItem.setDescription(aDataItem.getDescription() + msg);

                //we get all descriptive material for this item...
                populateName(aRoot, aDoc, aDataItem);

                // This recurses as for aliases, with the same nesting.
                populateDataItem(aDoc, synonymOf, dataItem);

                aRoot.appendChild(synonymOf);

            } else {
                // Only a plain item gets the details, synonym and alias lists.
                populateName(aRoot, aDoc, aDataItem);
                //collect the rest of the details for this item
                populateDetails(aDoc, aRoot, aDataItem);
            }
        }
    }

    //collects all the descriptive counter information for one item
    private void populateName(final Element aRoot, final Document aDoc,
                              final DataItem aDataItem) {

        //we add in the name of the item
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.ITEM_NAME,
                aDataItem.getName()));

        //we add in the counter of the item (in the human format).
        String counter = mItemFormatter.humanFormat(aDataItem.getCounter());
        // ItemReference is always in the human format. Inside a nested block it shows the target's
        // counter.
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.ITEM_REFERENCE,
                counter));

        //we add in the owner of the item
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.ITEM_OWNERSHIP,
                aDataItem.getOwner()));

        // ItemDescription is always written, and it is empty when the parser returns null.
        Element description = aDoc.createElement(DataItemXml.ITEM_DESCRIPTION);

        //we extract the description...
        List<String> lines =
                mStringParser.parseMultipleLines(aDataItem.getDescription());

        //if there's some info, we add them in
        if (lines != null) {
            // Each parsed line becomes one Line element, kept in order.
            for (String line : lines) {
                description.appendChild(mBuilder.buildNode(aDoc,
                        DataItemXml.LINE, line));
            }
        }

        aRoot.appendChild(description);
    }

    /**
     * Children are added in this order: Units, ValidSet, Validation, Domain, LogicalFormat,
     * PhysicalLength, Synonyms, Aliases.
     */
    private void populateDetails(final Document aDoc, final Element aRoot,
                                 final DataItem aItem) {

        //we add the units in
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.UNITS,
                aItem.getUnits()));

        //we add in the valid set
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.VALID_SET,
                aItem.getValidSet()));

        //we add validation
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.VALIDATION,
                aItem.getValidation()));

        //and domain
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.DOMAIN,
                aItem.getDomainName()));

        //we now add the format
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.LOGICAL_FORMAT,
                formatLogicalType(aItem)));

        //we now add the length
        aRoot.appendChild(mBuilder.buildNode(aDoc, DataItemXml.PHYSICAL_LENGTH,
                formatLength(aItem)));

        //gets all the synonyms and puts them in as new Synonym elements
        String item = aItem.getCounter();
        // Synonym and alias lookups take this item's catalogue-format counter.
        populateSynonyms(aDoc, aRoot, item);

        //and gets all the aliases and does likewise
        populateAliases(aDoc, aRoot, item);
    }

    //formats the data item so that it has an appropriate, human
    //readable moniker
    private String formatLogicalType(final DataItem aItem) {
        // CHAR and NUM items need a non-null logical length, because it is unboxed below.
        Integer len = aItem.getLogicalLen();
        String logicalType = aItem.getLogicalType();

        try {
            // A type name that is not a LogicalType constant is returned unchanged by the catch.
            LogicalType type = LogicalType.valueOf(logicalType);
            String message;

            switch (type) {
                // In the case label CHAR is the LogicalType constant. In getMessage it is this
                // class's message key.
                case CHAR:
                    return getMessageManager().getMessage(CHAR,
                            Integer.toString((int) len));

                case NUM:
                    Integer decimals = aItem.getDecimalLength();
                    Integer signed = aItem.getSigned();

                    // Only signed == 1 counts as signed; null or any other value is unsigned.
                    // Decimals above 0 make the item a real. For example, len 7, decimals 2,
                    // signed 1 gives SIGNED_REAL with "7" and "2".
                    if (signed != null && signed == 1) {
                        if (decimals != null && decimals > 0) {
                            return getMessageManager().getMessage(SIGNED_REAL,
                                    Integer.toString((int) len),
                                    Integer.toString((int) decimals));
                        } else {
                            return getMessageManager().getMessage(
                                    SIGNED_INTEGER,
                                    Integer.toString((int) len));
                        }
                    } else {
                        if (decimals != null && decimals > 0) {
                            return getMessageManager().getMessage(
                                    UNSIGNED_REAL,
                                    Integer.toString((int) len),
                                    Integer.toString((int) decimals));
                        } else {
                            // This branch assigns and breaks instead of returning, but the result
                            // is the same.
                            message = getMessageManager().getMessage(
                                    UNSIGNED_INTEGER,
                                    Integer.toString((int) len));
                        }
                    }
                    break;
                default:
                    // Types other than CHAR and NUM return their type name unchanged.
                    return logicalType;
            }

            return message;

        } catch (IllegalArgumentException iae) {
            return logicalType;
        }
    }

    //because our logical length doesn't work in dictionary land,
    //we actually have to work out the length that the schema
    //uses.
    private String formatLength(final DataItem aItem) {
        Integer len = aItem.getLogicalLen();
        String logicalType = aItem.getLogicalType();

        try {
            LogicalType type = LogicalType.valueOf(logicalType);

            switch (type) {
                case DATE:
                    // Date and time types use these fixed widths whatever their logical length is:
                    // DATE 8, TIME 6, DATETIME and TIMESTAMP 14, BOOLEAN 1.
                    len = 8;
                    break;
                case DATETIME:
                    len = 14;
                    break;
                case TIME:
                    len = 6;
                    break;
                case TIMESTAMP:
                    len = 14;
                    break;
                case BOOLEAN:
                    len = 1;
                    break;
                case CHAR:
                    // CHAR keeps its logical length as the physical length.
                    break;
                case NUM:
                    Integer decimals = aItem.getDecimalLength();

                    // NUM gains one position when it has decimals and one more when it is signed.
                    // For example, len 7, decimals 2, signed 1 gives "9".
                    if (decimals != null && decimals > 0) {
                        len++;
                    }

                    Integer signed = aItem.getSigned();

                    if (signed != null && signed == 1) {
                        len++;
                    }
                    break;
                default:
                    // Other known types give an empty PhysicalLength rather than an error.
                    len = null;
                    break;
            }

        } catch (IllegalArgumentException iae) {
            // An unknown type name is returned as the length text itself.
            return logicalType;
        }

        if (len == null) {
            return "";
        }

        return Integer.toString((int) len);
    }

    //fetches all synonyms for this particular Data Item from
    //the database
    private void populateSynonyms(final Document aDoc, final Element aRoot,
                                  final String aCounter) {
        // The Synonyms element is always written, and it is empty when there are none.
        Element synonymsElement = aDoc.createElement(DataItemXml.SYNONYMS);

        List<ItemSynonym> synonyms =
                mDataItemService.getItemSynonyms(aCounter);

        //we create all the associated Synonym blocks
        for (ItemSynonym synonym : synonyms) {
            Element synonymElement = aDoc.createElement(DataItemXml.SYNONYM);

            // The counter attribute is in the human format, the same as ItemReference.
            String item = mItemFormatter.humanFormat(synonym.getCounter());
            synonymElement.setAttribute(DataItemXml.COUNTER, item);
            synonymElement.setAttribute(DataItemXml.NAME, synonym.getName());

            synonymsElement.appendChild(synonymElement);
        }

        aRoot.appendChild(synonymsElement);
    }

    private void populateAliases(final Document aDoc, final Element aRoot,
                                 final String aCounter) {
        // Aliases mirror Synonyms: the element is always written and counters are in the human
        // format.
        Element aliasesElement = aDoc.createElement(DataItemXml.ALIASES);

        List<ItemAlias> synonyms = mDataItemService.getItemAliases(aCounter);

        //we create all the associated Alias blocks
        for (ItemAlias synonym : synonyms) {
            Element synonymElement = aDoc.createElement(DataItemXml.ALIAS);

            String item = mItemFormatter.humanFormat(synonym.getCounter());
            synonymElement.setAttribute(DataItemXml.COUNTER, item);
            synonymElement.setAttribute(DataItemXml.NAME, synonym.getName());

            aliasesElement.appendChild(synonymElement);
        }

        aRoot.appendChild(aliasesElement);
    }

    //now we load up all the history entries associated with
    //this item
    private void populateHistory(final Document aDoc, final Element aRoot,
                                 final String aCounter) {
        Element versionHistory =
                aDoc.createElement(DataItemXml.VERSION_HISTORY);

        //we get the list of all changes for this item, if any
        List<VersionHistory> events =
                mVersionHistoryService.getHistoryForItem(aCounter);

        // Events are written in the order the service returns them.
        for (VersionHistory event : events) {
            //there always has to be a change description...
            String desc = event.getChangeDescription();

            // A null description gives an empty History element, so every event still produces
            // one.
            if (desc == null) {
                desc = "";
            }

            Element history = (Element) mBuilder.buildNode(aDoc,
                    DataItemXml.HISTORY, desc);

            //we have the possiblity here of not having a change number, so we
            //check for this
            Long chgreqNo = event.getChangeRequestNo();

            // ChangeNo and Version are left off when null rather than written empty.
            if (chgreqNo != null) {
                history.setAttribute(DataItemXml.CHANGE_NO,
                        Long.toString((long) chgreqNo));
            }

            //same with the version
            Double version = event.getVersionNo();
            if (version != null) {
                // Double.toString writes version 2 as "2.0", never "2".
                history.setAttribute(DataItemXml.VERSION,
                        Double.toString(version));
            }

            versionHistory.appendChild(history);
        }

        aRoot.appendChild(versionHistory);

    }

    private DataItem loadDetails(final String aCounter) {

        // This takes a catalogue-format counter. Values from getAliasOf and getSynonymOf are
        // passed straight in, so they are in that format too.
        return mDataItemService.getDataItem(aCounter);
    }

    /**
     * Sets the parser used for string parsing.
     *
     * @param aStringParser the string parser
     */
    public void setStringParser(final V8StringParser aStringParser) {
        // This field is also autowired, and calling the setter replaces the injected value.
        mStringParser = aStringParser;
    }

    /**
     * Sets the XML Document builder service.
     *
     * @param aBuilder the {@link XmlBuilder} service to set
     */
    public void setBuilder(final XmlBuilder aBuilder) {
        mBuilder = aBuilder;
    }

    /**
     * Sets the service used for getting change history.
     *
     * @param aVersionHistoryService the service
     */
    public void setVersionHistoryService(
            final VersionHistoryService aVersionHistoryService) {
        // The history, data item and formatter services have no @Autowired. They must be set
        // through these setters before loadDic runs.
        mVersionHistoryService = aVersionHistoryService;
    }

    /**
     * Sets the service used for DataItem retrieval.
     *
     * @param aDataItemService the service
     */
    public void setDataItemService(final DataItemService aDataItemService) {
        mDataItemService = aDataItemService;
    }

    /**
     * Sets the service used for formatting the item number.
     *
     * @param aItemFormatter the {@link ItemFormatter} to use
     */
    public void setItemFormatter(final ItemFormatter aItemFormatter) {
        mItemFormatter = aItemFormatter;
    }
}
