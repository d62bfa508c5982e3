/*
 * Turns a pattern such as "a..z0..9_" into a Charset. Each four-character "x..y" group becomes an
 * inclusive Range, and every other character becomes a single allowed char.
 */
package uk.co.zaltenex.valid8.model.charset;

import java.util.ArrayList;
import java.util.List;

public class CharsetParser {

	private static final String TO = "..";

	public CharsetParser() {

		super();
	}

	/**
	 * Create the appropriate charset object for the supplied input
	 * 
	 */
	public Charset parse(String aRaw) {

		List<Range> ranges = new ArrayList<Range>();
		StringBuffer chars = new StringBuffer();

		boolean done = false;
		int pos = 0;
		String candidate = null;
		int length = aRaw.length();

		while (!done) {

			// When pos+3 reaches the length, no full range group can start here, so the rest is
			// taken as single chars; "a..z" (length 4) still parses as a range because 0+3 < 4.
			if (pos + 3 >= length) {

				chars.append(aRaw.substring(pos));
				done = true;
			}

			if (!done) {

				candidate = aRaw.substring(pos + 1, pos + 3);

				if (TO.equals(candidate)) {

					ranges.add(new Range(aRaw.charAt(pos), aRaw.charAt(pos + 3)));

					pos += 4;
				} else {

					chars.append(aRaw.charAt(pos));

					++pos;
				} //else
			} //if
		} //while

		// No ranges gives a CharsOnlyCharSet, so an empty pattern accepts only empty strings;
		// ranges alone give a range charset, and ranges mixed with loose chars give a
		// ComplexCharset.
		switch (ranges.size()) {

		case 0:

			return new CharsOnlyCharSet(chars.toString().toCharArray(), aRaw);

		case 1:

			if (chars.length() == 0) {

				return new SingleRangeCharset(ranges.get(0), aRaw);

			} else {

				return new ComplexCharset(ranges, chars.toString().toCharArray(), aRaw);
			} //else

		default:

			if (chars.length() == 0) {

				return new MultipleRangeCharset(ranges, aRaw);
			} else {

				return new ComplexCharset(ranges, chars.toString().toCharArray(), aRaw);
			} //else
		} //switch
	}
}
