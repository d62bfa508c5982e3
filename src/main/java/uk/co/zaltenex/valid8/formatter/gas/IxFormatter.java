/*
 * IX variant of GasFormatter. The inherited formatFlow calls the five mismatch hooks, which report
 * count and group-code errors under IX message keys. String and text items keep the base class's
 * quoting. The variant returned is IX, which must match the dataset owner's variant.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.model.gas.IxFooterDfg;
import uk.co.zaltenex.valid8.model.gas.IxHeaderDfg;

public class IxFormatter extends GasFormatter implements FlowFormatter, MessageManagerAware {

    /**
     * Count hooks receive the expected size from the group definition first, then the number of
     * items actually read.
     */
    @Override
    public void footerCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.ixf.wrongFooterCount", aExpected, aActual);
    }

    @Override
    public void footerGroupWrong(String aExpected, String aActual) throws FormattingException {
        reportError("v8.gas.ixf.wrongFooterGroup", aExpected, aActual);
    }

    @Override
    public void groupCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.ixf.wrongCount", aExpected, aActual);
    }

    @Override
    public void headerCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.ixf.wrongHeaderCount", aExpected, aActual);
    }

    @Override
    public void headerGroupWrong(String aExpected, String aActual) throws FormattingException {
        reportError("v8.gas.ixf.wrongHeaderGroup", aExpected, aActual);
    }

    /**
     * The typed setters restrict the header and footer definitions to IX types before storing them
     * in the base-class fields used by formatFlow.
     */
    public void setFooterDfg(IxFooterDfg aFooterDfg) {
        super.setFooterDfg(aFooterDfg);
    }

    public void setHeaderDfg(IxHeaderDfg aHeaderDfg) {
        super.setHeaderDfg(aHeaderDfg);
    }

    @Override
    protected GasVariant getVariant() {
        // Compared in checkVariant with the variant derived from the dataset owner; a difference
        // triggers wrongVariant.
        return GasVariant.IX;
    }
}
