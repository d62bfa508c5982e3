/*
 * Pairs one condition with the compounder that joins it to the result of the conditions before it;
 * ComplexRange reads both fields, so both must be set before evaluation.
 */
package uk.co.zaltenex.valid8.model.condition;

/**
 * Container for a compound condition.  
 */
public class Compound {
    private Compounder mCompounder;
    private WhenCondition mWhen;
    
    public Compounder getCompounder() {
        return mCompounder;
    }
    
    public void setCompounder(Compounder aCompounder) {
        mCompounder = aCompounder;
    }
    
    public WhenCondition getWhen() {
        return mWhen;
    }
    
    public void setWhen(WhenCondition aWhen) {
        mWhen = aWhen;
    }
}
