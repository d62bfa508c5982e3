/*
 * Plugs the TAS variant into the shared GAS formatting in GasFormatter. Each callback for a wrong
 * header or footer item count, a wrong header or footer group code, or a wrong group item count
 * turns into a reportError call. That call carries a TAS-specific message key and the expected and
 * actual values. The typed setters take only TAS header and footer definitions and pass them on to
 * GasFormatter, and getVariant reports TAS.
 */
package uk.co.zaltenex.valid8.formatter.gas;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.model.gas.TasFooterDfg;
import uk.co.zaltenex.valid8.model.gas.TasHeaderDfg;

/**
 * Formats an TAS flow into the following format:
 * <pre>
 * H00,xxxxxxxxxxx,xxxxxxxxxxx,TAS,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF/>       
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>      
 * H02,xxxxxxxxxxx,xxxxxxxxxxx,TAS,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF>      
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>      
 * H03,xxxxxxxxxxx,xxxxxxxxxxx,TAS,001,YYYY-MM-DDTHH:MM:SS,xxx,xxx,U<CR><LF>      
 * 	GGG,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,xxx,...<CR><LF>      
 * H...								
 * F00,xxx,xxx,XXX<CR><LF>						
 * 	GGG,xxx,xxx,xxx<CR><LF>						
 * F02,xxx,xxx,XXX<CR><LF>						
 * 	GGG,xxx,xxx,xxx<CR><LF>						
 * F03,xxx,xxx,XXX<CR><LF>						
 * 	GGG,xxx,xxx,xxx<CR><LF>
 * F...
 * </pre>
 */
public class TasFormatter extends GasFormatter
	implements FlowFormatter, MessageManagerAware {
	
	
	/**
	 * Footer item count mismatch; the expected count is passed before the actual one, e.g. 4 then
	 * 3.
	 */
	@Override
	public void footerCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.tf.wrongFooterCount", aExpected, aActual);
		
	} // footerCountWrong()

	
	/**
	 * Footer group code mismatch, passed with the expected code first.
	 */
	@Override
	public void footerGroupWrong(String aExpected, String aActual)
		throws FormattingException {
		
		reportError("v8.gas.tf.wrongFooterGroup", aExpected, aActual);
		
	} // footerGroupWrong()


	/**
	 * Item count mismatch under the generic wrongCount key rather than a header or footer key.
	 */
	@Override
	public void groupCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.tf.wrongCount", aExpected, aActual);
		
	} // groupCountWrong()

	
	@Override
	public void headerCountWrong(int aExpected, int aActual)
		throws FormattingException {
		
		reportError("v8.gas.tf.wrongHeaderCount", aExpected, aActual);
		
	} // headerCountWrong()


	@Override
	public void headerGroupWrong(String aExpected, String aActual)
		throws FormattingException {
		
		reportError("v8.gas.tf.wrongHeaderGroup", aExpected, aActual);
		
	} // headerGroupWrong()
	
	
	/**
	 * Set footer definition
	 * @param aFooterDfg
	 */
	public void setFooterDfg(TasFooterDfg aFooterDfg) {
		// Narrows the accepted type to TasFooterDfg before handing it to GasFormatter.
		super.setFooterDfg(aFooterDfg);
	} // setFooterDfg()

	
	/**
	 * Set header definition
	 * @param aHeaderDfg
	 */
	public void setHeaderDfg(TasHeaderDfg aHeaderDfg) {
		// Narrows the accepted type to TasHeaderDfg before handing it to GasFormatter.
		super.setHeaderDfg(aHeaderDfg);
	} // setHeaderDfg()

	
	@Override
	protected GasVariant getVariant() {
		return GasVariant.TAS;
	} // getVariant()


} // class TasFormatter
