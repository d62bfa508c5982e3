/*
 * NEXUS variant of GasFormatter. The inherited formatFlow calls the five mismatch hooks, which
 * report count and group-code errors under NEXUS message keys. String and text items keep the base
 * class's quoting. The variant returned is NEXUS, which must match the dataset owner's variant.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.model.gas.NexusFooterDfg;
import uk.co.zaltenex.valid8.model.gas.NexusHeaderDfg;

public class NexusFormatter extends GasFormatter implements FlowFormatter, MessageManagerAware {

    /**
     * Count hooks receive the expected size from the group definition first, then the number of
     * items read.
     */
    @Override
    public void footerCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.nf.wrongFooterCount", aExpected, aActual);
    }

    @Override
    public void footerGroupWrong(String aExpected, String aActual) throws FormattingException {
        reportError("v8.gas.nf.wrongFooterGroup", aExpected, aActual);
    }

    @Override
    public void groupCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.nf.wrongCount", aExpected, aActual);
    }

    @Override
    public void headerCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.nf.wrongHeaderCount", aExpected, aActual);
    }

    @Override
    public void headerGroupWrong(String aExpected, String aActual) throws FormattingException {
        reportError("v8.gas.nf.wrongHeaderGroup", aExpected, aActual);
    }

    /**
     * The typed setters accept only NEXUS header and footer definitions and store them through the
     * base-class setters.
     */
    public void setFooterDfg(NexusFooterDfg aFooterDfg) {
        super.setFooterDfg(aFooterDfg);
    }

    public void setHeaderDfg(NexusHeaderDfg aHeaderDfg) {
        super.setHeaderDfg(aHeaderDfg);
    }

    @Override
    protected GasVariant getVariant() {
        // checkVariant compares this with the dataset owner's variant before any line is
        // formatted.
        return GasVariant.NEXUS;
    }
}
