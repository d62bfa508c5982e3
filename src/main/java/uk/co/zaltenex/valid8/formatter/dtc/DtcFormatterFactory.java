/*
 * Chooses a formatter for a DTC variant. Only VARIABLE is routed, to getVariableFormatter, and
 * that method itself throws unless a subclass overrides it to supply a formatter. Every other
 * variant throws a Valid8Exception whose text comes from message keys resolved by the injected
 * MessageManager, so setMessageManager must be called before any lookup.
 */
package uk.co.zaltenex.valid8.formatter.dtc;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.model.dtc.DtcVariant;

/**
 * Formatter factory needed for the non-standard DTC MDTs
 *
 */
public class DtcFormatterFactory implements MessageManagerAware {

    private static final String MUST_BE_OVERRIDDEN = "v8.mustBeOverridden";
    private static final String NOT_IMPLEMENTED = "v8.functionalityNotImplemented";
    private static final String FORMATTER_FOR = "v8.f.formatterFor";

    private MessageManager mMessageManager;


    /**
     * Get the formatter needed for the supplied DTC variant.
     *
     * @param aVariant the variant
     * @return The correct formatter for processing that variant.
     */
    public FlowFormatter getFormatter(DtcVariant aVariant) {
        // A null variant fails at this switch with NullPointerException before any message is
        // built.
        switch (aVariant) {
        case VARIABLE:
            return getVariableFormatter();
        default:
            // The "formatter for" text is resolved first and then nested as the argument of the
            // not-implemented message, giving one combined explanation.
            String explanation = mMessageManager.getMessage(FORMATTER_FOR, aVariant.toString());
            String msg = mMessageManager.getMessage(NOT_IMPLEMENTED, explanation);
            throw new Valid8Exception(msg);
        }

    }


    /**
     * Base behaviour is to refuse; the message names this method and the runtime class, so the
     * error shows which subclass did not override it.
     */
    public FlowFormatter getVariableFormatter() {
        String msg = mMessageManager.getMessage(MUST_BE_OVERRIDDEN, "getVariableFormatter()", getClass().getName());
        throw new Valid8Exception(msg);
    }

    @Override
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }
}
