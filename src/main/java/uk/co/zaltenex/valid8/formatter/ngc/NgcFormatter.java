/*
 * Rebuilds an NGC flow as comma-separated text. The parser is loaded with the raw bytes, then each
 * line's data items are joined with commas and ended with a newline. The trailer line is first
 * checked against the injected footer definition for item count and group code. Because the loop
 * is a do-while, the current line is written before nextLine is asked for another.
 */
package uk.co.zaltenex.valid8.formatter.ngc;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.annotation.ngc.NgcTxMgr;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FormatterSkeleton;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.ngc.NgcFooterDfg;

public class NgcFormatter extends FormatterSkeleton
	implements FlowFormatter, MessageManagerAware {
	

	@Autowired
	@Qualifier("v8_ngc_FooterDfg")	
	private NgcFooterDfg mFooterDfg;
	
	
	@Override
	@NgcTxMgr
	public byte[] formatFlow(byte[] aFlow, FlowParser aParser)
	    throws FormattingException {
	    
		StringBuffer buf = new StringBuffer();
		aParser.setData(aFlow);

		do {
			List<String> items = aParser.getDataItems();
			
			if (aParser.isTrailer()) {
				// With a definition size of 3 and items [A, B], reportError receives 3 and then 2.
				if (items.size() != mFooterDfg.size()) {
					reportError("v8.ngc.f.wrongFooterCount",
					    mFooterDfg.size(), items.size());
				} // if

				String groupCode = items.get(0);
				if (!groupCode.equals(mFooterDfg.getGroupCode()))
					reportError("v8.ngc.f.wrongFooterGroup",
				       groupCode, mFooterDfg.getGroupCode());
			} // if
				
			// Every item but the last is followed by a comma and the last by a newline, so [A, B,
			// C] becomes A,B,C plus a newline; an empty item list makes subList(0, -1) throw.
			for (String data : items.subList(0, items.size() - 1))
				buf.append(data).append(',');
			
			buf.append(items.get(items.size() - 1)).append("\n");
		} while (aParser.nextLine());

		// getBytes with no argument encodes with the platform default charset.
		return buf.toString().getBytes();
		
	} // formatFlow()


} // class NgcFormatter
