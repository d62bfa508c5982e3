/*
 * Biscuit variant of GasFormatter. The inherited formatFlow does the work and calls back into the
 * five mismatch hooks here, each of which reports under a Biscuit-specific message key. String and
 * text items are emitted without the quotes the base class adds. The variant is BISCUIT, which the
 * base class checks against the dataset owner's variant before formatting.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.gas.BiscuitFooterDfg;
import uk.co.zaltenex.valid8.model.gas.BiscuitHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.GasVariant;

public class BiscuitFormatter extends GasFormatter implements FlowFormatter, MessageManagerAware {

    @Override
    public void footerCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.bf.wrongFooterCount", aExpected, aActual);
    }

    @Override
    public void footerGroupWrong(String aExpected, String aActual) throws FormattingException {
        reportError("v8.gas.bf.wrongFooterGroup", aExpected, aActual);
    }

    @Override
    public void groupCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.bf.wrongCount", aExpected, aActual);
    }

    @Override
    public void headerCountWrong(int aExpected, int aActual) throws FormattingException {
        reportError("v8.gas.bf.wrongHeaderCount", aExpected, aActual);
    }

    @Override
    public void headerGroupWrong(String aExpected, String aActual) throws FormattingException {
        reportError("v8.gas.bf.wrongHeaderGroup", aExpected, aActual);
    }

    /**
     * These typed setters accept only Biscuit header and footer definitions, then store them in
     * the base-class fields that formatFlow checks.
     */
    public void setFooterDfg(BiscuitFooterDfg aFooterDfg) {
        super.setFooterDfg(aFooterDfg);
    }

    public void setHeaderDfg(BiscuitHeaderDfg aHeaderDfg) {
        super.setHeaderDfg(aHeaderDfg);
    }

    /* (non-Javadoc)
     * @see uk.co.zaltenex.valid8.formatter.gas.GasFormatter#formatTextDataItem(java.lang.String)
     */
    @Override
    public String formatTextDataItem(String aItem) {
        // Returned unchanged, so an item AB is written as AB rather than the base class's "AB".
        return aItem;
    }

    /* (non-Javadoc)
     * @see uk.co.zaltenex.valid8.formatter.gas.GasFormatter#formatStringDataItem(java.lang.String)
     */
    @Override
    public String formatStringDataItem(String aItem) {
        return aItem;
    }
    /* (non-Javadoc)
     * @see uk.co.zaltenex.valid8.formatter.gas.GasFormatter#getVariant()
     */
    @Override
    protected GasVariant getVariant() {
        // checkVariant compares this value with GasVariant.getByOwner(dataset owner) and calls
        // wrongVariant on a mismatch.
        return GasVariant.BISCUIT;
    }
}
