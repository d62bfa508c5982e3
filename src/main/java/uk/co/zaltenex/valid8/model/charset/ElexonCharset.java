/*
 * Accepts upper- and lower-case letters, digits, and the space and punctuation passed to the
 * constructor, including brackets, braces and backslash. Every instance shares one static list of
 * ranges, and the raw text is null.
 */
package uk.co.zaltenex.valid8.model.charset;

import java.util.ArrayList;
import java.util.List;

/**
 * CharSet for Elexon implementations e.g. {@link ComplexCharset}
 */
public class ElexonCharset extends ComplexCharset implements Charset {

	private static List<Range> sValidRanges = new ArrayList<Range>();

    static {

    	sValidRanges.add(new Range('A', 'Z'));
    	sValidRanges.add(new Range('a', 'z'));
    	sValidRanges.add(new Range('0', '9'));
    }

    public ElexonCharset() {
    	super(sValidRanges, " !\"#%&'()*+,-./:;=?@[]\\^_{}".toCharArray());
    }
}
