package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.VariableTokenizer;

/**
 * <p>
 * A tokenizer for DTC pool files where the tokens are separated by pipes.
 * </p>
 * 
 *
 */
public class DtcPoolTokenizer
    extends VariableTokenizer
{
    public DtcPoolTokenizer()
    {
        // Fields are separated by '|'. No delimiter is expected after the last field.
        setDelimiter('|');
        setTrailingDelimiter(false);
    }

}
