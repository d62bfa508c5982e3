/*
 * DTC utility that differs from the base Utility only in its fixed caption text.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import uk.co.zaltenex.valid8.gui.Utility;

public class DtcUtility extends Utility {

	private static final long serialVersionUID = -2752667219589518400L;

	@Override
	public String getCaption() {
		return "Valid8 DTC Utility";
	}
}
