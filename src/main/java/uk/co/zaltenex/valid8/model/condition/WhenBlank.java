/*
 * True only when the referenced value exists and is the empty string; a missing value (null) does
 * not count as blank.
 */
package uk.co.zaltenex.valid8.model.condition;

public class WhenBlank extends WhenSkeleton {

    public WhenBlank(String aSpecifier) {
        super(aSpecifier);
    }

    @Override
    public boolean satisfied(DataProvider aProvider) {
        String value = getActualValue(aProvider);
        if (value == null) return false;
        return value.length() == 0;
    }
}
