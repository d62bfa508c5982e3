/*
 * Combines the flow factory and counter contracts with validation options, header access and
 * setters for the flow and group counts that GasFooterParser reads back.
 */
package uk.co.zaltenex.valid8.parser.gas;

import uk.co.zaltenex.valid8.parser.Counter;
import uk.co.zaltenex.valid8.parser.Header;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;

public interface GasFlowFactory extends Valid8FlowFactory, Counter {
    
    GasValidationOptions getValidationOptions();

    void setValidationOptions(GasValidationOptions aValidationOptions);

    Header getHeader();

    void setFlowCount(int aFlowCount);

    void setGroupCount(int aGroupCount);
}
