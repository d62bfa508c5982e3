/*
 * Wraps a plain range with a chain of data conditions: when the chain holds, the wrapped range's
 * bounds apply, otherwise both bounds are 0, so only a count of 0 passes countIsValid.
 */
package uk.co.zaltenex.valid8.model.condition;

import java.util.ArrayList;
import java.util.List;

public class ComplexRange implements Range {

    private List<Compound> mWhen = new ArrayList<Compound>();
    private Range mSimpleRange;
    private String mRule;

    public ComplexRange(String aRule, Range aSimpleRange, Compound... aCompounds) {
        mRule = aRule;
        mSimpleRange = aSimpleRange;
        for (Compound compound : aCompounds) {
            mWhen.add(compound);
        }
    }

    @Override
    public int getMaximum(DataProvider aProvider) {
        if (when(aProvider)) return mSimpleRange.getMaximum(aProvider);
        return 0;
    }

    @Override
    public int getMinimum(DataProvider aProvider) {
        if (when(aProvider)) return mSimpleRange.getMinimum(aProvider);
        return 0;
    }

    /**
     * Folds the conditions left to right with no precedence, starting from true so that a leading
     * AND yields that condition alone; for example A AND B OR C gives (A and B) or C.
     */
    private boolean when(DataProvider aProvider) {
        boolean result = true; // might be first AND
        for (Compound compound : mWhen) {
            switch(compound.getCompounder()) {
            case OR:
                // Every condition is evaluated, because satisfied is the left operand of both the
                // || and the && and so always runs.
                result = compound.getWhen().satisfied(aProvider) || result;
                break;
            default:
                result = compound.getWhen().satisfied(aProvider) && result;
            }
        }
        return result;
    }

    @Override
    public boolean countIsValid(int aCount, DataProvider aProvider) {
        int min = getMinimum(aProvider);
        int max = getMaximum(aProvider);
        return aCount <= max && aCount >= min;
    }

    @Override
    public String toString() {
        return mRule;
    }
}
