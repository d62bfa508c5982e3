/*
 * Value and description pair for a permitted item value, compared by both fields.
 */
package uk.co.zaltenex.valid8.model;

public class ValidItem extends ModelSkeleton {
    private String mValue;
    private String mDescription = "";

    public ValidItem() {
    }

    public ValidItem(String aValue, String aDescription) {
        mValue = aValue;
        mDescription = aDescription;
    }

    public String getDescription() {
        // A null description reads as empty, so equals and hashCode treat null and "" alike, while
        // toString shows the raw field.
        if (mDescription == null) {
            return "";
        }
        return mDescription;
    }

    public void setDescription(String aDescription) {
        mDescription = aDescription;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String aValue) {
        mValue = aValue;
    }

    @Override
    public String toString() {
        return String.format("ValidItem: %s (%s)", mValue, mDescription); //$NON-NLS-1$
    }

    @Override
    public boolean equals(Object aObj) {
        if (aObj==null) {
            return false;
        }
        if (this == aObj) {
            return true;
        }
        if (!(aObj instanceof ValidItem)) {
            return false;
        }

        ValidItem item = (ValidItem) aObj;

        return equality(mValue, item.getValue()) && equality(getDescription(), item.getDescription());
    }

    @Override
    public int hashCode() {
        // Uses the same value and normalized description as equals, so equal items hash alike.
        return super.generateHashcode(11, 13, mValue, getDescription());
    }
}
