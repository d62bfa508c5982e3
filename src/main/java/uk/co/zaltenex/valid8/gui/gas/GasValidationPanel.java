/*
 * Single-file validation panel for Gas flows: it gives the flow factory new build and validation
 * options and tags each validation thread with the chosen file's name.
 */
package uk.co.zaltenex.valid8.gui.gas;

import uk.co.zaltenex.valid8.gui.ValidationPanel;
import uk.co.zaltenex.valid8.gui.ValidationThread;
import uk.co.zaltenex.valid8.parser.gas.GasFlowFactory;
import uk.co.zaltenex.valid8.parser.gas.GasValidationOptions;

public class GasValidationPanel extends ValidationPanel {

	private static final long serialVersionUID = 805920484495234142L;

	public GasValidationPanel() {
		super();
	}

	@Override
	public void setUpFlowFactory() {
		super.setUpFlowFactory();
		getFlowFactory().setBuildOptions(getOptionsPanel().getBuildOptions());
		final GasValidationOptions options = (GasValidationOptions) getOptionsPanel().getValidationOptions();
		final GasFlowFactory gasFlowFactory = (GasFlowFactory)getFlowFactory();
		gasFlowFactory.setValidationOptions(options);
	}
	
	@Override
	public ValidationThread loadValidationThread(byte[] aData) {
		final ValidationThread thread = super.loadValidationThread(aData);
		// Only the bare file name is passed, not the path; if getFile returns null, getName throws
		// a NullPointerException.
		final String filename = getFileChoosingPanel().getFile().getName();
		thread.setFilename(filename);
		return thread;
	}
}
