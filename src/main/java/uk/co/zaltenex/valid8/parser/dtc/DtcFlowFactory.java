package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.parser.Counter;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;

/**
 * Interface for the flow factory. Provides access to variant specific methods.
 */
public interface DtcFlowFactory extends Valid8FlowFactory, Counter {
    /**
     * Retrieves a references to the validation options for this file.
     * 
     * @return A ValidationOptions bean.
     */
    public DtcValidationOptions getValidationOptions();

    /**
     * Set the validation options to be used for this flow factory.
     * 
     * @param aValidationOptions
     */
    public void setValidationOptions(DtcValidationOptions aValidationOptions);
}
