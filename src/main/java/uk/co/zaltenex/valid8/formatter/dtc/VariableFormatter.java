/*
 * Turns a DTC variable flow into pipe-delimited text, with one output line for each parser line.
 * Header and trailer lines are checked against the header and footer group definitions for item
 * count and leading group code, and mismatches go to reportError. Other lines are copied without
 * checks. The parser is loaded with setData and then walked with getDataItems and nextLine, so
 * both definitions must be set before formatFlow is called.
 */
package uk.co.zaltenex.valid8.formatter.dtc;

import java.util.List;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.annotation.dtc.DtcTxMgr;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FormatterSkeleton;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.dtc.DtcVariableFooterDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcVariableHeaderDfg;

/**
 * A formatter for the DTC variable flows
 */
public class VariableFormatter extends FormatterSkeleton implements FlowFormatter, MessageManagerAware {

	private DtcVariableHeaderDfg mHeaderDfg;
	private DtcVariableFooterDfg mFooterDfg;

	/**
     * Constructor
     */
    public VariableFormatter() {}

    /* Format a flow */
	@Override
	@DtcTxMgr
	public byte[] formatFlow(byte[] aFlow, FlowParser aParser) throws FormattingException {
        StringBuffer buffer = new StringBuffer();
        aParser.setData(aFlow);

        // A do-while is used because setData leaves the parser on its first line, which must be
        // emitted before nextLine is asked for more.
        do {
            List<String> items = aParser.getDataItems();
            if (aParser.isHeader()) {
                if (items.size()!=mHeaderDfg.size()) {
                    reportError("v8.dtc.vf.wrongHeaderCount", mHeaderDfg.size(), items.size());
                }
                // The group code is the first item; an empty item list makes get(0) throw
                // IndexOutOfBoundsException.
                if (!items.get(0).equals(mHeaderDfg.getGroupCode())) {
                    reportError("v8.dtc.vf.wrongHeaderGroup", items.get(0), mHeaderDfg.getGroupCode());
                }
            } else if (aParser.isTrailer()) {
                if (items.size()!=mFooterDfg.size()) {
                    reportError("v8.dtc.vf.wrongFooterCount", mFooterDfg.size(), items.size());
                }
                if (!items.get(0).equals(mFooterDfg.getGroupCode())) {
                    reportError("v8.dtc.vf.wrongFooterGroup", items.get(0), mFooterDfg.getGroupCode());
                }
            }
            // Each item is followed by a pipe, including the last, so items ["A","B"] produce
            // "A|B|" and then a newline.
            for (String item : items) {
                buffer.append(item);  /* Leave in original case */
                buffer.append('|');
            }
            buffer.append("\n");
        } while (aParser.nextLine());
        // getBytes() with no argument encodes using the platform default charset.
        return buffer.toString().getBytes();
	}

	public void setFooterDfg(DtcVariableFooterDfg aFooterDfg) {
        mFooterDfg = aFooterDfg;
    }

    public void setHeaderDfg(DtcVariableHeaderDfg aHeaderDfg) {
        mHeaderDfg = aHeaderDfg;
    }

}
