/*
 * Only the lenient footer setting comes from the GUI; checksum checking is always reported off and
 * strict number validation always on, whatever the panel shows.
 */
package uk.co.zaltenex.valid8.gui.gas;

import uk.co.zaltenex.valid8.parser.gas.GasValidationOptions;

/**
 * Validation options that are configurable based on GUI selections
 */
public class ConfigurableGasValidationOptions implements GasValidationOptions {

	private boolean mDoLenientFooter;

	@Override
	public boolean getDoLenientFooterChecks() {
		return mDoLenientFooter;
	}

	public void setDoLenientFooter(final boolean aDoLenientFooter) {
		mDoLenientFooter = aDoLenientFooter;
	}

	@Override
	public boolean getDoChecksum() {
		return false;
	}

	@Override
	public boolean getDoStrictNumberValidation() {
		return true;
	}
}
