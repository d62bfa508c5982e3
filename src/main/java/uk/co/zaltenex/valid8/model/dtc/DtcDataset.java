/*
 * Dataset that, once given a DTC variant, surrounds its data field groups with the header and
 * footer for that variant. Header and footer come from getters that throw IllegalStateException
 * unless a subclass overrides them, and so do the flow-role and participant-role rules. The chosen
 * variant is also passed on to the record parser.
 */
package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.Dataset;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.SpecialRule;
import uk.co.zaltenex.valid8.parser.dtc.DtcRecordParser;
import uk.co.zaltenex.valid8.parser.dtc.DtcValidationOptions;

/**
 * A DTC dataset.
 */
public class DtcDataset extends Dataset {
    /**
     * Null until setVariant is first called.
     */
    private DtcVariant mVariant;

    public DtcVariant getVariant() {
        return mVariant;
    }

    /**
     * Each call inserts a header at index 0 and appends a footer to getDfgs(), without removing
     * any added before. The header is fully configured before it is inserted, and getDfgs() is
     * left alone for a header or footer that stays null.
     */
    public void setVariant(DtcVariant aVariant, DtcValidationOptions aValidationOptions) {
        mVariant = aVariant;
        DtcHeaderDfg header = null;
        DtcFooterDfg footer = null;
        switch (mVariant) {
        case VARIABLE:
            header = getVariableHeaderDfg();
            footer = getVariableFooterDfg();
            break;
        case FIXED:
            header = getFixedHeaderDfg();
            footer = getFixedFooterDfg();
            break;
        case POOL:
            header = getPoolHeaderDfg();
            footer = getPoolFooterDfg();
            break;
        // POOL_TRANSFER has its own header but shares the pool footer.
        case POOL_TRANSFER:
            header = getPoolTransferHeaderDfg();
            footer = getPoolFooterDfg();
            break;
        }
        if (header != null) {
            // Turning on either role check for a dataset that does not override the matching rule
            // getter throws IllegalStateException here.
            if (aValidationOptions.getDoFlowRoleCheck()) {
                // Add the flow role check
                header.addSpecialRule(getFlowRoleRule());
            }
            if (aValidationOptions.getDoParticipantRoleCheck()) {
                // Add the participant role check
                header.addSpecialRule(getParticipantRoleRule());
            }
            // Items are matched by counter against DtcItemNames.TEST_FLAG, and the other header
            // items keep their valid values.
            if (!aValidationOptions.getDoTestFlagCheck()) {
                // Without the test flag check, the test flag takes any value
                for (Di<?> di : header.getDataItems()) {
                    if (DtcItemNames.TEST_FLAG.equals(di.getCounter())) di.setValidValues(null);
                }
            }
            getDfgs().add(0, header);
        }
        if (footer != null) getDfgs().add(footer);
        // The cast needs the record parser to be a DtcRecordParser. When no parser is set, only
        // the dataset holds the variant.
        if (getRecordParser() != null) {
            ((DtcRecordParser)getRecordParser()).setVariant(mVariant);
        }
    }

    /**
     * Special rule checking flow roles. Note this method is valid
     * only if it is overridden. 
     * @return special rule 
     */
    public SpecialRule getFlowRoleRule(){
        throw new IllegalStateException(mustBeOverridden("getFlowRoleRule"));
    }

    /**
     * Special rule checking participant roles. Note this method is valid
     * only if it is overridden. 
     * @return special rule 
     */
    public SpecialRule getParticipantRoleRule(){
        throw new IllegalStateException(mustBeOverridden("getParticipantRoleRule"));
    }

    /**
     * setVariant calls only the header and footer getters for the chosen variant, so a subclass
     * needs to override just the ones it uses.
     */
    public DtcVariableHeaderDfg getVariableHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getVariableHeaderDfg"));
    }

    public DtcFixedHeaderDfg getFixedHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getFixedHeaderDfg"));
    }

    public DtcPoolHeaderDfg getPoolHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getPoolHeaderDfg"));
    }

    public DtcPoolTransferHeaderDfg getPoolTransferHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getPoolTransferHeaderDfg"));
    }

    public DtcVariableFooterDfg getVariableFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getVariableFooterDfg"));
    }

    public DtcFixedFooterDfg getFixedFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getFixedFooterDfg"));
    }

    public DtcPoolFooterDfg getPoolFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getPoolFooterDfg"));
    }
}
