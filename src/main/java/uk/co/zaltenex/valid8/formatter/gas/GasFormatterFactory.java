package uk.co.zaltenex.valid8.formatter.gas;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.domain.Dataflow;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.service.DataflowService;

/**
 * Very important factory class! There is a getFormatter which takes a flow id and version as arguments.
 * This is used from the core formatter classes.
 * There is also a one-arg getFormatter which takes a GasVariant. This (mainly) needs to be used as a Test hook.
 */
public abstract class GasFormatterFactory implements MessageManagerAware {

    private static final String UNKNOWN_FLOW = "v8.flow.unknownFlow";
    private MessageManager mMessageManager;
    private DataflowService mDataflowService;

    /**
     * Get the correct formatter for a flow and version id
     *
     * @param aFlowId the flow id
     * @param aVersion the flow version
     * @return the correct formatter
     */
    public FlowFormatter getFormatter(String aFlowId, String aVersion) {
        // An unknown flow id and version pair fails with a Valid8Exception carrying the
        // UNKNOWN_FLOW message.
        Dataflow dataflow = mDataflowService.getDataflow(aFlowId, aVersion);
        if (dataflow==null) {
            String msg = mMessageManager.getMessage(UNKNOWN_FLOW, aFlowId, aVersion);
            throw new Valid8Exception(msg);
        }
        // The variant comes from the dataflow owner, through the same getByOwner mapping that
        // checkVariant later applies to the dataset owner.
        GasVariant variant = GasVariant.getByOwner(dataflow.getOwner());
        return getFormatter(variant);
    }

    /**
     * Get the formatter needed for the supplied gas variant.
     * This is generally just a test hook: if one can pass in a GasVariant one can generally pass in a flow and version id instead.
     *
     * @param aVariant the variant
     * @return The correct formatter for processing that variant.
     */
    public FlowFormatter getFormatter(GasVariant aVariant) {
        // A null variant throws NullPointerException from the switch. Every variant not listed
        // here, including IX, gets the IX formatter.
        switch (aVariant) {
        case BISCUIT:
            return getBiscuitFormatter();
        case NEXUS:
            return getNexusFormatter();
        case PROTEUS:
            return getProteusFormatter();
        case RGMA:
            return getRgmaFormatter();
        case TAS:
            return getTasFormatter();
        default:
            return getIxFormatter();
        }
    }

    /**
     * Concrete subclasses supply each formatter. Together these cover every branch of
     * getFormatter(GasVariant).
     */
    public abstract FlowFormatter getBiscuitFormatter();
    public abstract FlowFormatter getIxFormatter();
    public abstract FlowFormatter getNexusFormatter();
    public abstract FlowFormatter getProteusFormatter();
    public abstract FlowFormatter getRgmaFormatter();
    public abstract FlowFormatter getTasFormatter();

    @Override
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }

    public void setDataflowService(DataflowService aDataflowService) {
        mDataflowService = aDataflowService;
    }
}
