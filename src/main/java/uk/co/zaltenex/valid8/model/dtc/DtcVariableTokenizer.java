package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.VariableTokenizer;

/** Tokenize fields that are delimited by '|' and with trailing delimiter */
public class DtcVariableTokenizer extends VariableTokenizer {
    public DtcVariableTokenizer() {
        setDelimiter('|');
        // Every record has a '|' after its last field as well as between fields.
        setTrailingDelimiter(true);
    }
}
