package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for a {@link Range} of upper case alphabetic characters
 * 
 */
public class UppercaseAlphabeticCharset extends SingleRangeCharset implements Charset {

	public UppercaseAlphabeticCharset() {
		// Accepts only 'A' to 'Z', and empty values pass. No raw text is kept.
		super(new Range('A', 'Z'));
	}
}
