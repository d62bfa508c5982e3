package uk.co.zaltenex.valid8.formatter;

/**
 * Interface representing a flow formatter. Implementations should implement the
 * <code>formatFlow</code> method.
 * <p>
 * An implementation of {@link FlowFormatter} normalises flows: it takes data in any supported
 * format and converts it into lines of data items, separated by |s.
 * <p>
 * 
 */
public interface FlowFormatter
{

	/**
	 * aFlow is passed to the parser, which then supplies the lines to be normalised.
	 */
	public byte[] formatFlow( byte[] aFlow, FlowParser aParser ) throws FormattingException;

}
