package uk.co.zaltenex.valid8.model.gas;

/**
 * The tokenizer for ix/cp files.
 */
public class IxTokenizer extends GasTokenizer {
}
