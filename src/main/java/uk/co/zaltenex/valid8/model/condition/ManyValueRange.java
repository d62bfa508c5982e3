/*
 * Accepts only counts that appear in an explicit list, such as one parsed from 1,3,5.
 */
package uk.co.zaltenex.valid8.model.condition;

public class ManyValueRange implements Range {

    private Integer[] mValues;
    private String mRule;
    public ManyValueRange(String aRule, Integer[] aValues) {
        mRule = aRule;
        mValues = aValues;
    }

    /**
     * Assumes the array is non-empty and sorted ascending, as RangeParser sorts it before
     * construction.
     */
    @Override
    public int getMaximum(DataProvider aProvider) {
        return mValues[mValues.length - 1];
    }

    @Override
    public int getMinimum(DataProvider aProvider) {
        return mValues[0];
    }

    @Override
    public boolean countIsValid(int aCount, DataProvider aProvider) {
        for (int value : mValues) {
            if (value == aCount) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return mRule;
    }
}
