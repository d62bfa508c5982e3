/*
 * Bulk validation panel for Gas flows that, after the base factory setup, hands the flow factory
 * new build and validation options read from the options panel.
 */
package uk.co.zaltenex.valid8.gui.gas;

import uk.co.zaltenex.valid8.gui.BulkValidationPanel;
import uk.co.zaltenex.valid8.parser.gas.GasFlowFactory;
import uk.co.zaltenex.valid8.parser.gas.GasValidationOptions;

public class GasBulkValidationPanel extends BulkValidationPanel {

	private static final long serialVersionUID = 4074616697514440736L;

	public GasBulkValidationPanel() {
		super();
	}

	@Override
	public void setUpFlowFactory() {
		super.setUpFlowFactory();
		getFlowFactory().setBuildOptions(getOptionsPanel().getBuildOptions());
		// These casts expect Gas options and a GasFlowFactory, and any other wiring throws
		// ClassCastException.
		final GasValidationOptions options = (GasValidationOptions) getOptionsPanel().getValidationOptions();
		final GasFlowFactory gasFlowFactory = (GasFlowFactory)getFlowFactory();
		gasFlowFactory.setValidationOptions(options);
	}
}
