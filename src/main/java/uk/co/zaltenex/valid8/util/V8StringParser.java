/*
 * Contract for turning text into a list of lines or into a single line string.
 */
package uk.co.zaltenex.valid8.util;

import java.util.List;

public interface V8StringParser {

	List<String> parseMultipleLines(String aData);
	
	String parseLine(String aData);

}
