/*
 * Adds to the flow formatter setters for the header and footer group definitions that a BETTA
 * formatter checks header and trailer lines against.
 */
package uk.co.zaltenex.valid8.formatter.betta;

import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.model.betta.BettaFooterDfg;
import uk.co.zaltenex.valid8.model.betta.BettaHeaderDfg;

public interface BettaFormatter extends FlowFormatter
{
	public void setFooterDfg( final BettaFooterDfg aFooterDfg );

	public void setHeaderDfg( final BettaHeaderDfg aHeaderDfg );

}
