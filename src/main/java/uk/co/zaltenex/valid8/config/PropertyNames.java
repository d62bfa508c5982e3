/*
 * Holds the environment keys that UtilCnfg reads, plus the buffer size it uses when v8.buffer.size
 * is absent.
 */
package uk.co.zaltenex.valid8.config;

public final class PropertyNames {

	public static final String V8_BUFFER_SIZE 					= "v8.buffer.size";
	public static final int    DEFAULT_BUFFER_SIZE 				= 1024;
	public static final String V8_SCHEMA_DIR					= "v8.schema.dir";
	
	private PropertyNames(){}
}
