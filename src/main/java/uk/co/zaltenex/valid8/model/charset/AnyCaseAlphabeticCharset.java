package uk.co.zaltenex.valid8.model.charset;

import java.util.ArrayList;
import java.util.List;

/**
 * CharSet for any case alphabetic character sets e.g. {@link MultipleRangeCharset}
 * 
 */
public class AnyCaseAlphabeticCharset extends MultipleRangeCharset implements Charset {

	private static List<Range> sAlphabetics = new ArrayList<Range>();

	static {
		sAlphabetics.add(new Range('A', 'Z'));
		sAlphabetics.add(new Range('a', 'z'));
	}

	public AnyCaseAlphabeticCharset() {
		// The raw text is the CharsetParser form of these same two ranges. The range list is
		// shared by every instance.
		super(sAlphabetics, "A..Za..z");
	}
}
