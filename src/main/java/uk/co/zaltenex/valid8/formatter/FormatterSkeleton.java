package uk.co.zaltenex.valid8.formatter;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;

/**
 * Class representing basic functionality of Formatters.
 *
 * @see uk.co.zaltenex.valid8.formatter.FlowFormatter
 */
public abstract class FormatterSkeleton implements FlowFormatter, MessageManagerAware
{
	private MessageManager mMessageManager;

	/**
	 * Reports an error, throwing a {@link FormattingException}.
	 *
	 * @param aMessage the error message.
	 * @param aExpected the expected value.
	 * @param aActual the value received.
	 * @throws FormattingException
	 */
	public void reportError( final String aMessage, final int aExpected, final int aActual ) throws FormattingException
	{
		// The ints are converted to text so that both overloads share one message lookup.
		reportError( aMessage, Integer.toString( aExpected ), Integer.toString( aActual ) );
	}

	/**
	 * Reports an error, throwing a {@link FormattingException}.
	 *
	 * @param aMessage the error message.
	 * @param aExpected the expected value.
	 * @param aActual the value received.
	 * @throws FormattingException
	 */
	public void reportError( final String aMessage, final String aExpected, final String aActual ) throws FormattingException
	{
		// Never returns normally. mMessageManager must be set first, or this throws
		// NullPointerException.
		final String msg = mMessageManager.getMessage( aMessage, aExpected, aActual );
		throw new FormattingException( msg );
	}

	/**
	 * <p>Sets the {@link MessageManager}.
	 *
	 * @param aMessageManager the message manager.
	 *
	 * @see uk.co.zaltenex.valid8.MessageManagerAware#setMessageManager(uk.co.zaltenex.valid8.MessageManager)
	 */
	@Override
	public void setMessageManager( final MessageManager aMessageManager )
	{
		this.mMessageManager = aMessageManager;
	}
}
