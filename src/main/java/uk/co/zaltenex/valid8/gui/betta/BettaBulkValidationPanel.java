/*
 * Adapts the bulk validation panel to BETTA by handing the options panel's current build and
 * validation options to the flow factory whenever setUpFlowFactory is called.
 */
package uk.co.zaltenex.valid8.gui.betta;

import uk.co.zaltenex.valid8.gui.BulkValidationPanel;
import uk.co.zaltenex.valid8.parser.betta.BettaFlowFactory;
import uk.co.zaltenex.valid8.parser.betta.BettaValidationOptions;

/**
 * Validates flow data from the BETTA domain.
 *
 */
public class BettaBulkValidationPanel extends BulkValidationPanel {
    private static final long serialVersionUID = 3317402139556245014L;

    @Override
    public void setUpFlowFactory() {
        super.setUpFlowFactory();

        getFlowFactory().setBuildOptions(getOptionsPanel().getBuildOptions());

        // Both casts need a BettaValidationOptions from the options panel and a BettaFlowFactory;
        // otherwise a ClassCastException is thrown.
        final BettaValidationOptions options = (BettaValidationOptions) getOptionsPanel().getValidationOptions();
        ((BettaFlowFactory) getFlowFactory()).setValidationOptions(options);
    }
}
