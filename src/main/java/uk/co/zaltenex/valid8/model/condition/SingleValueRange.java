/*
 * Accepts exactly one count, built from a bare number such as 3; minimum and maximum both return
 * that value and the provider is ignored.
 */
package uk.co.zaltenex.valid8.model.condition;

public class SingleValueRange implements Range {

    private int mValue;
    private String mRule;
    public SingleValueRange(String aRule, int aValue) {
        mRule = aRule;
        mValue = aValue;
    }

    @Override
    public int getMaximum(DataProvider aProvider) {
        return mValue;
    }

    @Override
    public int getMinimum(DataProvider aProvider) {
        return mValue;
    }

    @Override
    public boolean countIsValid(int aCount, DataProvider aProvider) {
        return aCount == mValue;
    }

    @Override
    public String toString() {
        return mRule;
    }
}
