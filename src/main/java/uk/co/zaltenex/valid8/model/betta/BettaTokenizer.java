package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.model.VariableTokenizer;

/**
 * Betta version of a variable tokenizer, using '|' as the delimiter.
 * 
 */
public class BettaTokenizer 
	extends VariableTokenizer 
{
	public BettaTokenizer() {
		// Fields are split on '|'.
		setDelimiter('|');
	}
}
