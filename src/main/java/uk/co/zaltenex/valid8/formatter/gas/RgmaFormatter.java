/*
 * Plugs the RGMA variant into the shared GAS formatting in GasFormatter. Each callback for a wrong
 * header or footer item count, a wrong header or footer group code, or a wrong group item count
 * becomes a reportError call. That call carries an RGMA-specific message key and the expected and
 * actual values. The typed setters take only RGMA header and footer definitions and pass them on
 * to GasFormatter. Time data items are routed through wrap, and getVariant reports RGMA.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.model.gas.RgmaFooterDfg;
import uk.co.zaltenex.valid8.model.gas.RgmaHeaderDfg;

/**
 * Formats an RGMA flow into the following format:
 * <pre>
 * H00,xxxxxxxxxxx,xxxxxxxxxxx,RGMA,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF/>
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>
 * H02,xxxxxxxxxxx,xxxxxxxxxxx,RGMA,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF/>
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>
 * H03,xxxxxxxxxxx,xxxxxxxxxxx,RGMA,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF/>
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>
 * F00,xxx,xxx,XXX<CR><LF>
 * 	GGG,xxx,xxx,xxx<CR><LF>
 * F02,xxx,xxx,XXX<CR><LF>
 * 	GGG,xxx,xxx,xxx<CR><LF>
 * F03,xxx,xxx,XXX<CR><LF>
 * 	GGG,xxx,xxx,xxx<CR><LF>
 * </pre>
 */
public class RgmaFormatter extends GasFormatter
	implements FlowFormatter, MessageManagerAware {
	
	
	/**
	 * Footer item count mismatch; the expected count is passed before the actual one, e.g. 4 then
	 * 3.
	 */
	@Override
	public void footerCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.rf.wrongFooterCount", aExpected, aActual);
		
	} // footerCountWrong()

	
	/**
	 * Footer group code mismatch, passed with the expected code first.
	 */
	@Override
	public void footerGroupWrong(String aExpected, String aActual)
		throws FormattingException {
		
		reportError("v8.gas.rf.wrongFooterGroup", aExpected, aActual);
		
	} // footerGroupWrong()


	/**
	 * Item count mismatch under the generic wrongCount key rather than a header or footer key.
	 */
	@Override
	public void groupCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.rf.wrongCount", aExpected, aActual);
		
	} // groupCountWrong()

	
	@Override
	public void headerCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.rf.wrongHeaderCount", aExpected, aActual);
		
	} // headerCountWrong()


	@Override
	public void headerGroupWrong(String aExpected, String aActual)
		throws FormattingException {
		
		reportError("v8.gas.rf.wrongHeaderGroup", aExpected, aActual);
		
	} // headerGroupWrong()
	
	
	/**
	 * Set footer definition
	 * @param aFooterDfg
	 */
	public void setFooterDfg(RgmaFooterDfg aFooterDfg) {
		// Narrows the accepted type to RgmaFooterDfg before handing it to GasFormatter.
		super.setFooterDfg(aFooterDfg);
	} // setFooterDfg()

	
	/**
	 * Set header definition
	 * @param aHeaderDfg
	 */
	public void setHeaderDfg(RgmaHeaderDfg aHeaderDfg) {
		// Narrows the accepted type to RgmaHeaderDfg before handing it to GasFormatter.
		super.setHeaderDfg(aHeaderDfg);
	} // setHeaderDfg()


	/**
	 * Overrides time item formatting so each time value is returned through the inherited wrap
	 * helper.
	 */
	@Override
	public String formatTimeDataItem(String aData) {
		return wrap(aData);
	} // formatTimeDataItem()

	
	@Override
	protected GasVariant getVariant() {
		return GasVariant.RGMA;
	} // getVariant()


} // class RgmaFormatter
