/*
 * Plugs the Proteus variant into the shared GAS formatting in GasFormatter. Each check callback
 * fires for a header or footer line with the wrong item count or group code, or for a wrong group
 * item count. It becomes a reportError call with a Proteus-specific message key plus the expected
 * and actual values. The typed setters take only Proteus header and footer definitions and pass
 * them to the GasFormatter setters, and getVariant reports PROTEUS.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.model.gas.ProteusFooterDfg;
import uk.co.zaltenex.valid8.model.gas.ProteusHeaderDfg;

/**
 * Formats a Proteus flow into the following format:
 * <pre>
 * H00,xxxxxxxxxxx,xxxxxxxxxxx,PROT,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF/>
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>
 * H02,xxxxxxxxxxx,xxxxxxxxxxx,PROT,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF/>
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>
 * H03,xxxxxxxxxxx,xxxxxxxxxxx,PROT,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF/>
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>
 * F00,xxx,xxx,XXX<CR><LF>
 * 	GGG,xxx,xxx,xxx<CR><LF>
 * F02,xxx,xxx,XXX<CR><LF>
 * 	GGG,xxx,xxx,xxx<CR><LF>
 * F03,xxx,xxx,XXX<CR><LF>
 * 	GGG,xxx,xxx,xxx<CR><LF>
 * </pre>
 */
public class ProteusFormatter extends GasFormatter
	implements FlowFormatter, MessageManagerAware {
	
	
	/**
	 * Footer item count mismatch; reportError receives the expected count first and the actual one
	 * second, e.g. 4 then 3.
	 */
	@Override
	public void footerCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.pf.wrongFooterCount", aExpected, aActual);
		
	} // footerCountWrong()

	
	/**
	 * Footer group code mismatch, passed on with the expected code before the actual one.
	 */
	@Override
	public void footerGroupWrong(String aExpected, String aActual)
		throws FormattingException {
		
		reportError("v8.gas.pf.wrongFooterGroup", aExpected, aActual);
		
	} // footerGroupWrong()


	/**
	 * Item count mismatch under the generic wrongCount key rather than a header or footer key.
	 */
	@Override
	public void groupCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.pf.wrongCount", aExpected, aActual);
		
	} // groupCountWrong()

	
	@Override
	public void headerCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.pf.wrongHeaderCount", aExpected, aActual);
		
	} // headerCountWrong()


	@Override
	public void headerGroupWrong(String aExpected, String aActual)
		throws FormattingException {
		
		reportError("v8.gas.pf.wrongHeaderGroup", aExpected, aActual);
		
	} // headerGroupWrong()
	
	
	/**
	 * Set footer definition
	 * @param aFooterDfg
	 */
	public void setFooterDfg(ProteusFooterDfg aFooterDfg) {
		// Narrows the accepted type to ProteusFooterDfg before handing it to GasFormatter.
		super.setFooterDfg(aFooterDfg);
	} // setFooterDfg()

	
	/**
	 * Set header definition
	 * @param aHeaderDfg
	 */
	public void setHeaderDfg(ProteusHeaderDfg aHeaderDfg) {
		// Narrows the accepted type to ProteusHeaderDfg before handing it to GasFormatter.
		super.setHeaderDfg(aHeaderDfg);
	} // setHeaderDfg()

	
	@Override
	protected GasVariant getVariant() {
		return GasVariant.PROTEUS;
	} // getVariant()


} // class ProteusFormatter
