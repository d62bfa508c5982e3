/*
 * Dataset for gas files whose header and footer groups depend on the variant. setVariant picks the
 * matching pair from the variant-specific getters. It puts the header first and the footer last in
 * the inherited group list, then passes the variant to the record parser, which must be a
 * GasRecordParser. Every base getter throws IllegalStateException, so a subclass must override the
 * getters for each variant it will be given.
 */
package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.Dataset;
import uk.co.zaltenex.valid8.parser.gas.GasRecordParser;

public class GasDataset extends Dataset {
    private GasVariant mVariant;

    public GasVariant getVariant() {
        return mVariant;
    }

    public void setVariant(GasVariant aVariant) {
        mVariant = aVariant;
        GasHeaderDfg header = null;
        GasFooterDfg footer = null;
        // A variant with no case leaves both header and footer null, so the group list is left
        // unchanged. A null variant makes the switch throw NullPointerException.
        switch (mVariant) {
            case IX:
                header = getIxHeaderDfg();
                footer = getIxFooterDfg();
                break;
            case PROTEUS:
                header = getProteusHeaderDfg();
                footer = getProteusFooterDfg();
                break;
            case RGMA:
                header = getRgmaHeaderDfg();
                footer = getRgmaFooterDfg();
                break;
            case TAS:
                header = getTasHeaderDfg();
                footer = getTasFooterDfg();
                break;
            case NEXUS:
                header = getNexusHeaderDfg();
                footer = getNexusFooterDfg();
                break;
            case BISCUIT:
                header = getBiscuitHeaderDfg();
                footer = getBiscuitFooterDfg();
                break;
            default:
        }
        // Example: with groups [A, B] and variant BISCUIT, the list becomes [ZFH header, A, B, ZFT
        // footer]. Each call inserts a new pair, and nothing here removes a pair added earlier.
        if (header != null) {
            getDfgs().add(0, header);
        }
        if (footer != null) {
            getDfgs().add(footer);
        }
        ((GasRecordParser) getRecordParser()).setVariant(aVariant);
    }

    /**
     * Throws unless overridden, passing this getter's name to mustBeOverridden for the message;
     * the getters that follow work the same way.
     */
    public BiscuitHeaderDfg getBiscuitHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getBiscuitHeaderDfg"));
    }

    public BiscuitFooterDfg getBiscuitFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getBiscuitFooterDfg"));
    }

    public IxHeaderDfg getIxHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getIxHeaderDfg"));
    }

    public IxFooterDfg getIxFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getIxFooterDfg"));
    }

    public NexusHeaderDfg getNexusHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getNexusHeaderDfg"));
    }

    public NexusFooterDfg getNexusFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getNexusFooterDfg"));
    }

    public ProteusHeaderDfg getProteusHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getProteusHeaderDfg"));
    }

    public ProteusFooterDfg getProteusFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getProteusFooterDfg"));
    }

    public RgmaHeaderDfg getRgmaHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getRgmaHeaderDfg"));
    }

    public RgmaFooterDfg getRgmaFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getRgmaFooterDfg"));
    }

    public TasHeaderDfg getTasHeaderDfg() {
        throw new IllegalStateException(mustBeOverridden("getTasHeaderDfg"));
    }

    public TasFooterDfg getTasFooterDfg() {
        throw new IllegalStateException(mustBeOverridden("getTasFooterDfg"));
    }
}
