package uk.co.zaltenex.valid8.model.condition;

public class WhenNotEquals extends WhenSkeleton {

    private String mValue;

    /**
     * Test to see if another column or the header is not equal
     * to the value given.
     * @param aSpecifier - either HEADER.# or G.#
     * @param aValue - the value, optionally with surrounding quotes
     */
    public WhenNotEquals(String aSpecifier, String aValue) {
        super(aSpecifier);
        mValue = deQuote(aValue);
    }

    @Override
    public boolean satisfied(DataProvider aProvider) {
        String value = getActualValue(aProvider);
        if (value == null) return false;
        return !value.equals(mValue);
    }
}
