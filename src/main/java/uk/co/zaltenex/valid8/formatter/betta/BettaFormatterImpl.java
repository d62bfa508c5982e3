package uk.co.zaltenex.valid8.formatter.betta;

import java.util.List;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.annotation.betta.BettaTxMgr;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FormatterSkeleton;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.betta.BettaFooterDfg;
import uk.co.zaltenex.valid8.model.betta.BettaHeaderDfg;

/**
 * <p>
 * {@link uk.co.zaltenex.valid8.formatter.FlowFormatter} for BETTA flows.
 * <p>
 * In this scenario, <code>formatFlow</code> is passed the flow data and returns the data items
 * of each line, separated by |s, ready for parsing.
 * 
 * 
 * @see uk.co.zaltenex.valid8.formatter.FlowFormatter
 */
public class BettaFormatterImpl extends FormatterSkeleton implements BettaFormatter, MessageManagerAware
{
	/**
	 * Must be set before formatFlow, or the first header row throws NullPointerException.
	 */
	private BettaHeaderDfg	mHeaderDfg;

	private BettaFooterDfg	mFooterDfg;

	/**
	 * @see uk.co.zaltenex.valid8.formatter.FlowFormatter#formatFlow(byte[], FlowParser)
	 */
	@Override
	@BettaTxMgr
	public byte[] formatFlow( final byte[] aFlow, final FlowParser aParser ) throws FormattingException
	{
		// Output goes into a string buffer.
		final StringBuffer buffer = new StringBuffer();

		// Set data into the parser.
		aParser.setData( aFlow );

		// And process.
		do
		{
			// A do-while, so the first row is read before nextLine; the trailer row is written
			// before nextLine sees it and stops.
			final List<String> items = aParser.getDataItems();

			// If we've got a header.
			if( aParser.isHeader() )
			{
				// Check the number of items matches what it should...
				if( items.size() != mHeaderDfg.size() )
				{
					// reportError always throws, so the first mismatch ends formatting.
					reportError( "v8.betta.f.wrongHeaderCount", mHeaderDfg.size(), items.size() );
				}

				// ...and that the group code matches too.
				if( !items.get( 0 ).equals( mHeaderDfg.getGroupCode() ) )
				{
					// The count check runs first. An empty item list therefore fails there before
					// get(0), unless the header definition is also empty.
					reportError( "v8.betta.f.vf.wrongHeaderGroup", items.get( 0 ), mHeaderDfg.getGroupCode() );
				}
			}

			// If we've got a trailer.
			else if( aParser.isTrailer() )
			{
				// Check the number of items matches what it should be...
				if( items.size() != mFooterDfg.size() )
				{
					reportError( "v8.betta.f.wrongFooterCount", mFooterDfg.size(), items.size() );
				}

				// ...and that the group code matches too.
				if( !items.get( 0 ).equals( mFooterDfg.getGroupCode() ) )
				{
					reportError( "v8.betta.f.wrongFooterGroup", items.get( 0 ), mFooterDfg.getGroupCode() );
				}
			}

			// Now write out all the items, separated by |s.
			for( final String item : items )
			{
				buffer.append( item );
				// Every item, including the last, is followed by a pipe; items A and B give
				// "A|B|\n".
				buffer.append( '|' );
			}

			buffer.append( "\n" );
		}
		while( aParser.nextLine() );

		// Encoded with the platform default charset.
		return buffer.toString().getBytes();
	}

	/**
	 * @see uk.co.zaltenex.valid8.formatter.betta.BettaFormatter#setFooterDfg(uk.co.zaltenex.valid8.model.betta.BettaFooterDfg)
	 */
	@Override
	public void setFooterDfg( final BettaFooterDfg aFooterDfg )
	{
		this.mFooterDfg = aFooterDfg;
	}

	/**
	 * @see uk.co.zaltenex.valid8.formatter.betta.BettaFormatter#setHeaderDfg(uk.co.zaltenex.valid8.model.betta.BettaHeaderDfg)
	 */
	@Override
	public void setHeaderDfg( final BettaHeaderDfg aHeaderDfg )
	{
		this.mHeaderDfg = aHeaderDfg;
	}
}
