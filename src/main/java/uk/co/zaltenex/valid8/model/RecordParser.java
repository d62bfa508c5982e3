package uk.co.zaltenex.valid8.model;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Interface for a class that can read in a string and interpret it as a DFG occurrence.
 */
public interface RecordParser {
	/**
	 * Failures may be thrown as Valid8Exception or reported through pErrors.
	 */
	public Record parse(String pLine, Dfg pDfg, ErrorHandler pErrors, int pLineNumber) throws Valid8Exception;
}
