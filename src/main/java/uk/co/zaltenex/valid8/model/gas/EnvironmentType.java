/*
 * Maps the one-letter environment codes 'P' and 'T' to enum constants. lookup scans every constant
 * and returns null for any other code, including null.
 */
package uk.co.zaltenex.valid8.model.gas;

/**
 * Environment indicator.
 */
public enum EnvironmentType {
    PRODUCTION("P"),
    TEST("T");

    private String mValue;

    EnvironmentType(String aValue) {
        mValue = aValue;
    }

    public String getValue() {
        return mValue;
    }

    /** Get an environment type from its file representation */
    public static EnvironmentType lookup(String aValue) {
        for (EnvironmentType t : EnvironmentType.values()) {
            if (t.getValue().equals(aValue)) {
                return t;
            }
        }
        return null;
    }
}
