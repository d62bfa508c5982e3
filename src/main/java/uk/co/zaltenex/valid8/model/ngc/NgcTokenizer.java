package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.VariableTokenizer;

/**
 * Custom tokenizer for NGC data items.  The delimiter is fixed at <tt>','</tt>
 * and there are no trailing delimiters.
 *
 */
public class NgcTokenizer extends VariableTokenizer {

	/**
	 * Fields are split on commas, and a line ends with its last field, not with a comma.
	 */
	public NgcTokenizer() {
		setDelimiter(',');
		setTrailingDelimiter(false);
	}
	
}
