/*
 * A single test on the data, evaluated for each compound in ComplexRange.
 */
package uk.co.zaltenex.valid8.model.condition;

public interface WhenCondition {
    boolean satisfied(DataProvider aProvider);
}
