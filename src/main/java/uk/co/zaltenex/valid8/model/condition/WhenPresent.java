/*
 * True only when the referenced value exists and is non-empty; null and the empty string both
 * fail.
 */
package uk.co.zaltenex.valid8.model.condition;

public class WhenPresent extends WhenSkeleton {

    public WhenPresent(String aSpecifier) {
        super(aSpecifier);
    }

    @Override
    public boolean satisfied(DataProvider aProvider) {
        String value = getActualValue(aProvider);
        if (value == null) return false;
        return value.length() > 0;
    }
}
