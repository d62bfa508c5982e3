/*
 * Gas utility that changes nothing from the base Utility except its fixed caption.
 */
package uk.co.zaltenex.valid8.gui.gas;

import uk.co.zaltenex.valid8.gui.Utility;

public class GasUtility extends Utility {

	private static final long serialVersionUID = -172058685761811152L;

	@Override
	public String getCaption() {
		return "Valid8 Gas Utility";
	}
}
