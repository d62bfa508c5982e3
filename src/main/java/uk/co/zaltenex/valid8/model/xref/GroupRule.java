package uk.co.zaltenex.valid8.model.xref;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Implementations of this interface provide validation for cross reference rules.
 */
public interface GroupRule extends MessageManagerAware
{
    /**
     * Sets the parameters to be used by this rule
     * @param aParameters parameters to use
     */
    void setParameters(String aParameters) ;
    
    /**
     * Validates the supplied record for this rule
     * @param aErrors errors will be added to this object
     * @param aRecord Record containing the data being validated
     * @param aDfg DFG object describing the group
     * @return true if no errors were detected, otherwise false
     */
    boolean validate(ErrorHandler aErrors, Record aRecord, Dfg aDfg);
}
