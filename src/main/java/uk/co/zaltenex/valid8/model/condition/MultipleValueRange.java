/*
 * Inclusive range from a lower to an upper count, built from rules like 1:5 or 2-*, where * gives
 * Integer.MAX_VALUE as the upper bound.
 */
package uk.co.zaltenex.valid8.model.condition;

public class MultipleValueRange implements Range {

    private int mLowerValue;
    private int mUpperValue;
    private String mRule;
    public MultipleValueRange(String aRule, int aLower, int aUpper) {
        mRule = aRule;
        mLowerValue = aLower;
        mUpperValue = aUpper;
    }

    @Override
    public int getMaximum(DataProvider aProvider) {
        return mUpperValue;
    }

    @Override
    public int getMinimum(DataProvider aProvider) {
        return mLowerValue;
    }

    @Override
    public boolean countIsValid(int aCount, DataProvider aProvider) {
        // Both ends are inclusive: for 1:5, counts 1 and 5 pass while 0 and 6 fail.
        return (aCount >= mLowerValue&& aCount <= mUpperValue);
    }

    @Override
    public String toString() {
        return mRule;
    }
}
