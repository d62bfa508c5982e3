/*
 * Splits text on line feeds into trimmed, non-blank lines and drops every carriage return;
 * parseLine copies its input character by character.
 */
package uk.co.zaltenex.valid8.util;

import java.util.ArrayList;
import java.util.List;

public class V8StringParserImpl implements V8StringParser {

	public static final char CARRIAGE_RETURN = '\r';
	public static final char LINE_FEED = '\n';
	
	@Override
	public List<String> parseMultipleLines(final String aData) {
		// Stays null for null input; non-null input always gives a list, which is empty for blank
		// text.
		List<String> result = null;

		if (aData != null) {
			result = new ArrayList<String>();
			StringBuffer temp = new StringBuffer();
			int max = aData.length();
			
			for (int loop = 0; loop < max; loop++) {
				char ch = aData.charAt(loop);
				
				switch (ch) {
					case LINE_FEED:
						split(temp, result);
						break;
					case CARRIAGE_RETURN:
						// Ignore this
						break;
					default:
						temp.append(ch);
						break;
				}
			}
			// Flushes the last line, which has no trailing line feed. For example, "a\r\n \n b"
			// gives [a, b].
			split(temp, result);
		}
		
		return result;
	}
	
	@Override
	public String parseLine(final String aData) {

		StringBuffer temp = new StringBuffer();
		
		if (aData != null) {
		
			int max = aData.length();
		
			// Each character is appended unchanged, so the result equals the input, and null gives
			// an empty string.
			for (int loop = 0; loop < max; loop++) {
				char ch = aData.charAt(loop);
				
				switch (ch) {
					default:
						temp.append(ch);
						break;
				}
			}
		}
		
		return temp.toString();
	}

	private static void split(final StringBuffer aBuffer, final List<String> aDestination) {
		String line = aBuffer.toString().trim();
		// A blank line is neither added nor cleared. Because it held only whitespace, trim removes
		// that whitespace when the next line is flushed.
		if (line.length() > 0) {
			aDestination.add(line);
			aBuffer.setLength(0);
		}
	}

}
