/*
 * Enumerates three flow statuses by one-letter constant, each carrying a description that toString
 * returns instead of the constant name.
 */
package uk.co.zaltenex.valid8.domain;

public enum FlowStatus {
    O("Operational"),
    D("Deleted"),
    T("Test");

    private String mDescription;

    private FlowStatus(String aDescription) {
        mDescription = aDescription;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public String toString() {
        return mDescription;
    }
}
