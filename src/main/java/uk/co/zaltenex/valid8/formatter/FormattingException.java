package uk.co.zaltenex.valid8.formatter;

/**
 * Extension to {@link Exception} thrown when errors are encountered formatting a flow.
 * 
 */
public class FormattingException extends Exception
{

	/**
	 * Keep this value unchanged unless the serialized form changes incompatibly.
	 */
	private static final long	serialVersionUID	= 3073153089790523422L;

	/**
	 * Constructs a new FormattingException with the specified error message.
	 * 
	 * @param message the error message
	 */
	public FormattingException( final String message )
	{
		super( message );
	}
}
