/*
 * Lists gas flows as a document through the inherited loadFlows, and overrides populateVariant to
 * set a variant attribute on a flow element. The variant is looked up from the dataflow's owner.
 * populateVariant checks its inputs in order: the flow element, then the owner, then whether the
 * owner maps to a known variant.
 */
package uk.co.zaltenex.valid8.structure.gas;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.gas.GasTxMgr;
import uk.co.zaltenex.valid8.domain.Dataflow;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.FlowListerSkeleton;

/**
 * Gas specific flow lister
 * 
 * 
 */
public class GasFlowLister extends FlowListerSkeleton implements FlowLister {

    /**
     * Sets gas specific variant attributes on the flow element
     * 
     * @param aDataflow
     * @param aFlow
     */
    @Override
    public void populateVariant(Dataflow aDataflow, Element aFlow) {

        String owner = aDataflow.getOwner();

        // The owner has already been read, so a null aDataflow fails with NullPointerException
        // before this check runs.
        if (aFlow == null) {
            String msg = String.format("Null flow element for flow %s version %s", aDataflow.getCounter(), aDataflow
                    .getVersion());
            throw new IllegalArgumentException(msg);
        }

        if (owner == null) {
            String msg = String.format("Null owner for flow %s version %s", aDataflow.getCounter(), aDataflow
                    .getVersion());
            throw new IllegalArgumentException(msg);
        }

        // An owner with no matching variant gives null and fails with Valid8Exception, not
        // IllegalArgumentException.
        GasVariant variant = GasVariant.getByOwner(owner);
        if (variant==null) {
            String msg = String.format("Unknown variant (%s) for flow %s version %s", 
                    owner, aDataflow.getCounter(), aDataflow.getVersion());
            throw new Valid8Exception(msg);
        }
        
        // Stores the variant's toString form under the variant attribute, replacing any earlier
        // value.
        aFlow.setAttribute("variant", variant.toString());

    }

    @Override
    @GasTxMgr
    public Document getFlows(boolean aIncludeDeleted) {
        return loadFlows(aIncludeDeleted);
	}
	
}
