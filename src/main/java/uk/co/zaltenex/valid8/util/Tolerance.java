package uk.co.zaltenex.valid8.util;

/**
 * Defines the failure tolerances of a parser.
 * The order of this enumeration governs the tolerance order.
 * 
 * 
 */
public enum Tolerance {
	
	/** Fail on warnings. */
	WARNING,
	/** Fail on errors. */
	ERROR,
	/** Fail on fatal errors. */
	FATAL
}
