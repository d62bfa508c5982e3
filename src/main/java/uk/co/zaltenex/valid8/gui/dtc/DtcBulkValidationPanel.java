/*
 * Bulk validation panel for DTC flows that, after the base factory setup, passes the options
 * panel's current build and validation settings into the flow factory.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import uk.co.zaltenex.valid8.gui.BulkValidationPanel;
import uk.co.zaltenex.valid8.parser.dtc.DtcFlowFactory;
import uk.co.zaltenex.valid8.parser.dtc.DtcValidationOptions;

public class DtcBulkValidationPanel extends BulkValidationPanel {
	private static final long serialVersionUID = 7920185230876081851L;

	public DtcBulkValidationPanel() {
		super();
	}
	
	@Override
	public void setUpFlowFactory() {
		super.setUpFlowFactory();
		getFlowFactory().setBuildOptions(getOptionsPanel().getBuildOptions());
		// Both casts expect DTC options and a DtcFlowFactory, and throw ClassCastException if
		// other types are wired in.
		final DtcValidationOptions options = (DtcValidationOptions) getOptionsPanel().getValidationOptions();
		final DtcFlowFactory dtcFlowFactory = (DtcFlowFactory) getFlowFactory();
		dtcFlowFactory.setValidationOptions(options);
	}
}
