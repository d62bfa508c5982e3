package uk.co.zaltenex.valid8.structure;

import java.text.NumberFormat;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.domain.FlowRequirement;
import uk.co.zaltenex.valid8.domain.VersionHistory;
import uk.co.zaltenex.valid8.model.Dataset;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.FlowBranch;
import uk.co.zaltenex.valid8.model.FlowTree;
import uk.co.zaltenex.valid8.model.ValidItem;
import uk.co.zaltenex.valid8.model.charset.Charset;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.service.FlowNameFormatter;
import uk.co.zaltenex.valid8.service.FlowRequirementService;
import uk.co.zaltenex.valid8.service.ItemFormatter;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.util.XmlBuilder;

/**
 * <p>
 * This abstract class is used as the basis for building the XML structure of a dataflow, including its details, groups and data
 * items. It does this by using information stored in the valid8 database.
 * </p>
 */
public abstract class StructureBuilderSkeleton extends DocumentMaker {

    @LogEnabled
    private static Logger mLogger;

    private FlowRequirementService mFlowRequirementService;

    private VersionHistoryService mVersionHistoryService;

    private DatasetService mDatasetService;

    @Autowired
    @Qualifier("v8_xmlBuilder")
    private XmlBuilder mBuilder;

    private FlowNameFormatter mFlowFormatter;

    private ItemFormatter mItemFormatter;

    /**
     * Setter for mItemFormatter
     * 
     * @param aItemFormatter
     *            Converts between Valid-8 and human formats of item number
     */
    public void setItemFormatter(ItemFormatter aItemFormatter) {
        mItemFormatter = aItemFormatter;
    }

    /**
     * Setter for mFlowFormatter
     * 
     * @param aFlowFormatter
     *            Converts between Valid-8 and human formats of dataflow name
     */
    public void setFlowFormatter(FlowNameFormatter aFlowFormatter) {
        mFlowFormatter = aFlowFormatter;
    }

    /**
     * see loadStructure
     */
    public abstract Document getStructure(String aFlow, String aVersion) throws Valid8Exception;

    /**
     * Loads the full structure of a dataflow from the database.
     * 
     * @param aFlow
     *            the full name of the dataflow e.g. ONFLOW0102
     * @param aVersion
     *            the version of the dataflow e.g. 4
     * @return XML containing the structure of the dataflow; null if the dataflow isn't in the schema being used
     */
    protected Document loadStructure(String aFlow, String aVersion) throws Valid8Exception {
        // Lookups use the catalogue form of the flow name. Messages keep the caller's original
        // aFlow, and the flowCounter attribute gets the human form converted back from the
        // catalogue form.
        String flow = mFlowFormatter.catalogueFormat(aFlow);
        Dataset dataset = mDatasetService.getDataset(flow, aVersion);
        if (dataset == null) {
            // if we don't have the details of this dataset, it is unknown
            String msg = getMessageManager().getMessage("v8.struct.flow.unknownDataflow", aFlow, aVersion);
            mLogger.debug(msg);
            // An unknown flow and version gives null, not an exception, so callers must check for
            // null.
            return null;
        }

        // get structure
        FlowTree tree = dataset.getHierarchy();

        Document doc = null;
        try {
            // Only the document builder setup can raise ParserConfigurationException. It is
            // rethrown as Valid8Exception with the caller's flow and version in the message.
            doc = mBuilder.createDocument();
            Element e = doc.createElement("dataflow");

            // set schema namespace and location
            setSchemaDetails(e, "v8.struct.dataflowNamespace", "v8.struct.dataflowXsd");

            // set key details
            e.setAttribute("flowCounter", mFlowFormatter.humanFormat(flow));
            e.setAttribute("version", aVersion);

            // Put the dataset information on the XML, then add all the groups
            addDetails(doc, dataset, e, flow, aVersion);
            // Details go in before the groups, so they come first among the dataflow element's
            // children.
            addToDom(doc, tree.getChildren(), e);

            // The root is attached only after it is fully built. A failure before this leaves no
            // partial root in the document.
            doc.appendChild(e);
        } catch (ParserConfigurationException pce) {
            // shouldn't happen
            String msg = getMessageManager().getMessage("v8.struct.flow.errorGettingFlow", aFlow, aVersion);
            throw new Valid8Exception(msg, pce);
        }

        return doc;
    }

    /**
     * Add dataset information to the DOM document.
     * 
     * @param aDoc
     *            the DOM document
     * @param aDataset
     *            the dataset whose information we want to add
     * @param aParent
     *            the parent node to which the information should be added
     * @param aFlow
     *            the formatted flow number
     * @param aVersion
     *            the flow version
     */
    private void addDetails(Document aDoc, Dataset aDataset, Element aParent, String aFlow, String aVersion) {
        Element de = aDoc.createElement("details");
        aParent.appendChild(de);

        de.appendChild(mBuilder.buildNode(aDoc, "name", aDataset.getName()));
        addNotes(aDoc, aDataset, de);
        de.appendChild(mBuilder.buildNode(aDoc, "owner", aDataset.getOwner()));
        de.appendChild(mBuilder.buildNode(aDoc, "description", aDataset.getDescription()));
        de.appendChild(mBuilder.buildNode(aDoc, "status", aDataset.getStatus().toString()));
        // Requirements and history hang off the dataflow element, not off details. They are keyed
        // by the catalogue-format flow name.
        addRequirements(aDoc, aFlow, aVersion, aParent);
        addHistory(aDoc, aFlow, aParent);
    }

    /**
     * Add notes to the dataset details.
     * @param aDoc The XML document
     * @param aDataset The dataset we are interested in
     * @param aParent The parent node of the details node
     */
    private void addNotes(Document aDoc, Dataset aDataset, Element aParent) {
        // The notes element is always written. A null or empty notes list leaves it empty.
        Element notesElement = aDoc.createElement("notes");
        aParent.appendChild(notesElement);
        List<String> notes = aDataset.getNotes(); 
        if (notes != null) {
            for (String note : notes) {
                notesElement.appendChild(mBuilder.buildNode(aDoc, "note", note));
            }
        }
    }

    /**
     * Adds a list of flow requirements
     *
     * @param aDoc          // Base document
     * @param aFlowName     // Flow number (as formatted with leading zeros)
     * @param aVersion      // Flow version
     * @param aParent       // Parent element
     */
    private void addRequirements(Document aDoc, String aFlowName, String aVersion, Element aParent) {
        Element requirementsElement = aDoc.createElement("requirements");
        aParent.appendChild(requirementsElement);

        // Get the flow requirement data (if any)
        List<FlowRequirement> requirements = mFlowRequirementService.getFlowRequirement(aFlowName, aVersion);
        // Versions are shown with exactly one decimal place
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(1);
        format.setMinimumFractionDigits(1);

        for (FlowRequirement requirement : requirements) {
            Element req = aDoc.createElement("requirement");
            req.setAttribute("from", requirement.getFromRoleName());
            req.setAttribute("to", requirement.getToRoleName());
            String ver = format.format(requirement.getVersionCreated());
            req.setAttribute("version", ver);
            requirementsElement.appendChild(req);
        }
    }

    /**
     * Adds the version history of the flow
     *
     * @param aDoc          // Base document
     * @param aFlowName     // Flow number (as formatted with leading zeros)
     * @param aParent       // Parent element
     */
    private void addHistory(Document aDoc, String aFlowName, Element aParent) {
        Element history = aDoc.createElement("history");
        aParent.appendChild(history);

        // The history covers every version of the flow, not just the requested one.
        List<VersionHistory> versionHistory = mVersionHistoryService.getHistoryForFlow(aFlowName);
        for (VersionHistory item : versionHistory) {
            // The cast lets the node take attributes. The change description becomes its text.
            Element change = (Element)mBuilder.buildNode(aDoc, "change", item.getChangeDescription());
            history.appendChild(change);
            Long chgReqNo = item.getChangeRequestNo();
            // Unboxing means a null change request number throws NullPointerException here.
            change.setAttribute("changeRequest", Long.toString(chgReqNo));
            Double versionNo = item.getVersionNo();
            if (versionNo != null) {
                // Unlike requirement versions, this uses Double.toString with no fixed precision:
                // 4.0 gives "4.0" but 4.25 gives "4.25". The attribute is left out when the
                // version is null.
                change.setAttribute("version", Double.toString(versionNo));
            }
        }
    }

    /**
     * Add the information from aBranches to the DOM document aDoc under the root node aRoot. This method is called recursively.
     * 
     * @param aDoc
     *            the document to add information to
     * @param aBranches
     *            the branches of the current node
     * @param aRoot
     *            the root of the data we wish to add
     */
    private void addToDom(Document aDoc, List<FlowBranch> aBranches, Element aRoot) {
        // This is a pre-order walk. Each group's items come before its child groups, and recursion
        // depth equals tree depth.
        for (FlowBranch branch : aBranches) {
            // add an element for the current branch
            Element groupElement = aDoc.createElement("group");

            // set attributes on group element
            Dfg dfg = branch.getDfg();
            groupElement.setAttribute("groupCode", dfg.getGroupCode());
            groupElement.setAttribute("groupCounter", Integer.toString(dfg.getGroupCounter()));
            groupElement.setAttribute("groupDesc", dfg.getDescription());
            groupElement.setAttribute("groupRange", dfg.getRule());
            // groupCondition not guaranteed to be present
            String condition = dfg.getCondition();
            if (condition != null) {
                groupElement.setAttribute("groupCondition", dfg.getCondition());
            }
            groupElement.setAttribute("level", Integer.toString(dfg.getLevel()));

            // add the new element to the DOM
            aRoot.appendChild(groupElement);

            // add any items to the DOM
            addItemsToDom(aDoc, groupElement, dfg.getDataItems());

            // recursively add the children of the current branch
            addToDom(aDoc, branch.getChildren(), groupElement);
        }
    }

    /**
     * Add details of the items to an XML group node.
     * @param aDoc The DOM document
     * @param aGroupElement The XML node containing details of a dataflow group
     * @param aItems The data item details fetched from the V8 database
     */
    private void addItemsToDom(Document aDoc, Element aGroupElement, List<Di<?>> aItems) {
        for (Di<?> dataItem : aItems) {
            Element item = aDoc.createElement("item");
            item.setAttribute("itemCounter", mItemFormatter.humanFormat(dataItem.getCounter()));
            item.setAttribute("itemType", dataItem.getLogicalType().toString());
            item.setAttribute("domain", dataItem.getDomain());
            item.setAttribute("name", dataItem.getItemName());

            Element rules = aDoc.createElement("rules");
            Integer decimals = dataItem.getDecimals();
            if (decimals != null) {
                rules.setAttribute("decimals", Integer.toString(decimals));
            }
            rules.setAttribute("length", Integer.toString(dataItem.getLength()));
            rules.setAttribute("optionality", dataItem.getOptionality().toString());
            String format = dataItem.getFormat();
            if (format != null) {
                rules.setAttribute("format", format);
            }
            Boolean signed = dataItem.getSigned();
            // The signed attribute is only written when known
            if (signed != null) {
                rules.setAttribute("signed", Boolean.toString(signed));
            }
            
            // Get the allowed sets
            String allowed = dataItem.getAllowedSet();
            Charset set = dataItem.getCharset();
            if (set != null) {
                // A charset element appears only when the raw charset value exists.
                String raw = set.getRaw();
                if (raw != null) {
                    Element charset = aDoc.createElement("charset");
                    charset.appendChild(mBuilder.buildNode(aDoc, "value", raw));
                    rules.appendChild(charset);
                }
            }
            
            // A rules element is always written. Length and optionality are mandatory, while
            // decimals, format and signed are optional.
            item.appendChild(rules);

            // Print out the valid values as valid elements attached to the item element
            List<ValidItem> validSet = dataItem.getValidValues();
            // A null list writes no valid element, but an empty list writes an empty one.
            if (validSet != null) {
                Element values = aDoc.createElement("valid");
                for (ValidItem validItem : validSet) {
                    Element value = (Element) mBuilder.buildNode(aDoc, "value", validItem.getValue());
                    value.setAttribute("desc", validItem.getDescription());
                    values.appendChild(value);
                }
                item.appendChild(values);
            }

            String checkdigit = dataItem.getCheckDigit();
            String range = dataItem.getRange();

            // Check if any of these attributes exist
            if (checkdigit != null || range != null || allowed != null) {
                Element vs = aDoc.createElement("validSet");

                if (checkdigit != null) {
                    vs.appendChild(mBuilder.buildNode(aDoc, "checkDigit", checkdigit));
                    item.appendChild(vs);
                } else if (allowed != null) {
                    vs.appendChild(mBuilder.buildNode(aDoc, "chars", allowed));
                    item.appendChild(vs);
                } else if (range != null) {
                    vs.appendChild(mBuilder.buildNode(aDoc, "range", range));
                    item.appendChild(vs);
                }
            }

            // Each item is attached only after its rules, valid values and validSet are complete.
            aGroupElement.appendChild(item);
        }
    }

    /**
     * @param aDatasetService the mDatasetService to set
     */
    public void setDatasetService(DatasetService aDatasetService) {
        this.mDatasetService = aDatasetService;
    }

    /**
     * @param aVersionHistoryService the VersionHistoryService to set
     */
    public void setVersionHistoryService(VersionHistoryService aVersionHistoryService) {
        this.mVersionHistoryService = aVersionHistoryService;
    }

    /**
     * @param aFlowRequirementService the mFlowRequirementService to set
     */
    public void setFlowRequirementService(FlowRequirementService aFlowRequirementService) {
        this.mFlowRequirementService = aFlowRequirementService;
    }

    /**
     * Whether all groups of a flow should be included in the structure, rather than only those referenced by data items. The default
     * is false.
     * 
     * @param aFlowCounter
     *            the flow to build a structure for.
     * @param aVersion
     *            the version of the flow.
     * @return true if all groups should be included in the structure, rather than just those referenced by items.
     */
    public boolean determineForcedGroup(String aFlowCounter, String aVersion) {
        // The default is false. Subclasses override this to force every group into the structure.
        return false;
    }
}
