package uk.co.zaltenex.valid8.util;

/**
 * Utility methods related to <code>String</code>.
 * 
 * 
 */
public final class StringRoutines {

	/**
	 * Utility class should not be constructed; private no-arg constructor.
	 */
	private StringRoutines() {
	};

	/**
	 * Check whether a string is blank. A blank string is null or contains only white space.
	 * 
	 * @param aValue
	 *            value to check.
	 * @return return <code>true</code> if the supplied value is blank.
	 */
	public static boolean blank(final String aValue) {
		if (aValue == null) {
			return true;
		}
		// trim removes only chars up to U+0020, so other Unicode spaces do not count as blank.
		return aValue.trim().length() == 0;
	}
	
	
	/**
     * Check whether a string contains numbers. A numeric string is not null and contains only digits.
     * 
     * @param aValue
     *            value to check.
     * @return return <code>true</code> if the supplied value is numeric.
     */
    public static boolean numeric(final String aValue) {
        if (aValue == null) {
            return false;
        }
        
        // An empty string returns true, since the loop has nothing to reject; non-ASCII digits are
        // accepted as well.
        char[] chars = aValue.toCharArray();
        for(char ch : chars) {
            if (!Character.isDigit(ch)) {
                return false;
            }
        }
        
        return true;
    }

}
