/*
 * Lists dataflows as a Document, optionally including deleted ones, with a per-flow variant hook.
 */
package uk.co.zaltenex.valid8.structure;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uk.co.zaltenex.valid8.domain.Dataflow;

public interface FlowLister {

    Document getFlows(boolean aIncludeDeleted);

    void populateVariant(Dataflow aFlow, Element aElement);

}
