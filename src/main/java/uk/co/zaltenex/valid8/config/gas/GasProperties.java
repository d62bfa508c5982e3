/*
 * Adds gas-only settings to CommonProperties; GasPropertiesImpl reads each one from the gas
 * property files.
 */
package uk.co.zaltenex.valid8.config.gas;

import uk.co.zaltenex.valid8.config.CommonProperties;

public interface GasProperties extends CommonProperties {
	boolean isDoLenientFooter();

	int getBiscuitFilenameLength();

	String getRecordCountRange();

	/**
	 * @return allow mprn to be 0?
	 */
	boolean mprnMayBe0();
}
