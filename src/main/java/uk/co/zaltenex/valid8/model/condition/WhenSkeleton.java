package uk.co.zaltenex.valid8.model.condition;

public abstract class WhenSkeleton implements WhenCondition {
    private static final String HEADER = "HEADER";
    private static final char SINGLE_QUOTE = '\'';
    private String mGroup;
    private String mItem;
    
    /**
     * Splits at the first dot, so G.3 gives group G and item 3. Without a dot the item stays null.
     */
    public WhenSkeleton(String aSpecifier) {
        int index = aSpecifier.indexOf('.');
        if (index == -1) {
            // group name only, no item
            mGroup = aSpecifier;
        }
        else {
            mGroup = aSpecifier.substring(0, index);
            mItem = aSpecifier.substring(index + 1);
        }
    }

    /**
     * Finds the actual value of either the header item or the
     * current group (identified by item)
     * @param aProvider - provides access to the data. 
     * @return value as a string (or null)
     */
    protected String getActualValue(DataProvider aProvider) {
        // Only the exact group name HEADER reads the header, whose item must parse as an integer.
        if (mGroup.equals(HEADER)) {
            return aProvider.getHeaderItem(Integer.parseInt(mItem));
        }
        return aProvider.getItem(mGroup, mItem);
    }
    
    /**
     * Removes quotes preceding and trailing the string if
     * both exist
     */
    protected String deQuote(String aValue) {
        // An empty value throws here.
        if (aValue.charAt(0) == SINGLE_QUOTE && aValue.charAt(aValue.length() - 1) == SINGLE_QUOTE)
            return aValue.substring(1, aValue.length() - 1);
        return aValue;
    }

    public String getGroup() {
        return mGroup;
    }
}
