package uk.co.zaltenex.valid8.formatter.betta;

import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.model.betta.BettaVariant;

public abstract class BettaFormatterFactory
{

	public BettaFormatterFactory()
	{
	}

	/**
	 * Returns a {@link FlowFormatter} for the supplied variant.
	 * 
	 * @param aVariant the variant.
	 * @return a FlowFormatter.
	 */
	public FlowFormatter getFormatter( final BettaVariant aVariant )
	{
		// The variant is not used; every variant gets the result of getBettaFormatter.
		return getBettaFormatter();
	}

	public abstract FlowFormatter getBettaFormatter();
}
