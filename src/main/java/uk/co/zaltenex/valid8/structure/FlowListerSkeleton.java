package uk.co.zaltenex.valid8.structure;

import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.domain.Dataflow;
import uk.co.zaltenex.valid8.service.DataflowService;
import uk.co.zaltenex.valid8.service.FlowNameFormatter;
import uk.co.zaltenex.valid8.util.XmlBuilder;

/**
 * Default implementation for the flow lister services.
 */
public abstract class FlowListerSkeleton extends DocumentMaker {

    /**
     * For formatting the flow counter in a user readable form.
     */
    private FlowNameFormatter mFlowNameFormatter;

    /**
     * To get the flows from.
     */
    private DataflowService mDataflowService;

    /**
     * For building XML.
     */
    @Autowired
    @Qualifier("v8_xmlBuilder")
    private XmlBuilder mBuilder;

    /**
     * Sets the service used for formatting the flow counter.
     *
     * @param aFlowNameFormatter the {@link FlowNameFormatter} to use
     */
    public void setFlowNameFormatter(
            final FlowNameFormatter aFlowNameFormatter) {
        // FlowNameFormatter and DataflowService are not autowired, so both must be set through
        // their setters before loadFlows runs.
        mFlowNameFormatter = aFlowNameFormatter;
    }

    /**
     * Returns a list of the dataflows available in the catalogue.
     *
     * @param aIncludeDeleted set to true if deleted flows are to be included.
     * @return a document containing a &lt;flows&gt; element.
     */
    public abstract Document getFlows(boolean aIncludeDeleted);

    /**
     * Returns a list of the dataflows available in the catalogue.
     *
     * @param aIncludeDeleted set to true if deleted flows are to be included.
     * @return a document containing all the requested flows.
     */
    protected Document loadFlows(final boolean aIncludeDeleted) {
        // Flows are fetched before the document is created, so a failing service call throws
        // before any XML is built.
        List<Dataflow> dataflows =
                mDataflowService.getDataflows(aIncludeDeleted);

        Document doc = null;
        try {
            doc = mBuilder.createDocument();

            Element e = doc.createElement(FlowsXml.FLOWS);
            setSchemaDetails(e, "v8.struct.flowsNamespace",
                    "v8.struct.flowsXsd");
            populateFlows(doc, e, dataflows);
            doc.appendChild(e);

        } catch (ParserConfigurationException pce) {
            String msg = getMessageManager().getMessage(
                    "v8.struct.dic.errorGettingFlows");
            throw new Valid8Exception(msg, pce);
        }
        return doc;
    }

    private void populateFlows(final Document aDoc, final Element aRoot,
                               final List<Dataflow> aDataflows) {

        for (Dataflow dataflow : aDataflows) {
            Element flow = aDoc.createElement(FlowsXml.FLOW);

            // id is the human format of the counter, while the counter attribute keeps the raw
            // value.
            flow.setAttribute(FlowsXml.ID, mFlowNameFormatter.humanFormat(
                    dataflow.getCounter()));
            flow.setAttribute(FlowsXml.COUNTER, dataflow.getCounter());
            flow.setAttribute(FlowsXml.VERSION, dataflow.getVersion());
            flow.setAttribute(FlowsXml.NAME, dataflow.getName());

            // A null deleted flag is written as "false", so the deleted attribute is always
            // present.
            if (dataflow.getDeleted() == null) {
                flow.setAttribute(FlowsXml.DELETED, Boolean.FALSE.toString());
            } else {
                flow.setAttribute(FlowsXml.DELETED,
                        Boolean.toString(dataflow.getDeleted()));
            }

            // This runs after the common attributes are set and before the flow is attached, so an
            // override can add to or overwrite them.
            populateVariant(dataflow, flow);

            aRoot.appendChild(flow);
        }
    }

    /**
     * Sometimes an additional property must be added to identify the different
     * 'variants' of dataflow.
     * @param aDataflow the Dataflow to be inspected.
     * @param aFlow the element representing this flow.
     */
    public void populateVariant(final Dataflow aDataflow, final Element aFlow) {
        // By default no variant attribute is added.
        return;
    }

    /**
     * Sets the Dataflow service.
     * @param aDataflowService the {@link DataflowService} to be used
     *                            for retrieving dataflow information.
     */
    public void setDataflowService(final DataflowService aDataflowService) {
        mDataflowService = aDataflowService;
    }

}
