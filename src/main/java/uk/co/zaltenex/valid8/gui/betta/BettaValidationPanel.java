/*
 * Adapts the single-file validation panel to BETTA. setUpFlowFactory, which validatePressed calls
 * before starting the thread, first sets the exporter and then passes the options panel's build
 * and validation options to the flow factory.
 */
package uk.co.zaltenex.valid8.gui.betta;

import uk.co.zaltenex.valid8.gui.ValidationPanel;
import uk.co.zaltenex.valid8.parser.betta.BettaFlowFactory;
import uk.co.zaltenex.valid8.parser.betta.BettaValidationOptions;

/**
 * Validates flow data from the BETTA domain.
 *
 */
public class BettaValidationPanel extends ValidationPanel {
    private static final long serialVersionUID = -2442604034898694516L;

    @Override
    public void setUpFlowFactory() {
        // Keeps the base step that sets the exporter from getExporter().
        super.setUpFlowFactory();

        getFlowFactory().setBuildOptions(getOptionsPanel().getBuildOptions());

        // Throws ClassCastException unless the options and the factory are the BETTA types.
        final BettaValidationOptions options = (BettaValidationOptions) getOptionsPanel().getValidationOptions();
        ((BettaFlowFactory) getFlowFactory()).setValidationOptions(options);
    }
}
