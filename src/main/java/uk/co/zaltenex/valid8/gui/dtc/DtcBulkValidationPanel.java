package uk.co.zaltenex.valid8.gui.dtc;

import uk.co.zaltenex.valid8.gui.BulkValidationPanel;
import uk.co.zaltenex.valid8.parser.dtc.DtcFlowFactoryImpl;
import uk.co.zaltenex.valid8.parser.dtc.DtcValidationOptions;

public class DtcBulkValidationPanel extends BulkValidationPanel {
	private static final long serialVersionUID = 7920185230876081851L;

	public DtcBulkValidationPanel() {
		super();
	}
	
	@Override
	public void setUpFlowFactory() {
		// Runs the base setup first; the options below are then applied to the factory it leaves
		// in place.
		super.setUpFlowFactory();
		getFlowFactory().setBuildOptions(getOptionsPanel().getBuildOptions());
		// Both casts throw ClassCastException unless the panel returns DtcValidationOptions and
		// the factory is a DtcFlowFactoryImpl.
		final DtcValidationOptions options = (DtcValidationOptions) getOptionsPanel().getValidationOptions();
		final DtcFlowFactoryImpl dtcFlowFactory = (DtcFlowFactoryImpl) getFlowFactory();
		dtcFlowFactory.setValidationOptions(options);
	}
}
