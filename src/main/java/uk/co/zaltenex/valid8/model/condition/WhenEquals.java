package uk.co.zaltenex.valid8.model.condition;

public class WhenEquals extends WhenSkeleton {

    private String mValue;

    /**
     * Test to see if another column or the header is equal
     * to the value given.
     * @param aSpecifier - either HEADER.# or G.#
     * @param aValue - the value, optionally with surrounding quotes
     */
    public WhenEquals(String aSpecifier, String aValue) {
        super(aSpecifier);
        mValue = deQuote(aValue);
    }

    @Override
    public boolean satisfied(DataProvider aProvider) {
        String value = getActualValue(aProvider);
        if (value == null) return false;
        return value.equals(mValue);
    }
}
