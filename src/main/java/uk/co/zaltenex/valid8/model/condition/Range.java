/*
 * Count limits for a rule, whose bounds may depend on data read through the provider.
 */
package uk.co.zaltenex.valid8.model.condition;

public interface Range {
    int getMinimum(DataProvider aProvider);
    int getMaximum(DataProvider aProvider);
    
    boolean countIsValid(int aCount, DataProvider aProvider);
}
