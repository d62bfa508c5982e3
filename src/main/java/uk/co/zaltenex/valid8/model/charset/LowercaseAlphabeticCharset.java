package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for a {@link Range} of lower case alphabetic characters
 * 
 */
public class LowercaseAlphabeticCharset extends SingleRangeCharset implements Charset {

	public LowercaseAlphabeticCharset() {
		// Accepts only 'a' to 'z', and empty values pass. No raw text is kept.
		super(new Range('a', 'z'));
	}
}
