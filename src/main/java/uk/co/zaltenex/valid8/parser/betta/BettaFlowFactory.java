package uk.co.zaltenex.valid8.parser.betta;

import uk.co.zaltenex.valid8.parser.Counter;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;

/**
 * Flow factory for BETTA flows.
 */
public interface BettaFlowFactory extends Valid8FlowFactory, Counter {

    /**
     * Gets the BettaValidationOptions.
     *
     * @return the BettaValidationOptions
     */
    BettaValidationOptions getValidationOptions();

    /**
     * Sets the validation options to use on the flow.
     *
     * @param aValidationOptions a BettaValidationOptions instance
     */
    void setValidationOptions(BettaValidationOptions aValidationOptions);
}
