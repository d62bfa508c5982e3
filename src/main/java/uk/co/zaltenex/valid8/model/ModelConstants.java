package uk.co.zaltenex.valid8.model;

/**
 * A place to store string constants used throughout the model package.
 */
public final class ModelConstants {
	/**
	 * Single-letter text form of a true flag.
	 */
	public static final String TRUE = "T";
	
	/**
	 * Do not instantiate.
	 */
	private ModelConstants() {
		// do nothing
	}
}
