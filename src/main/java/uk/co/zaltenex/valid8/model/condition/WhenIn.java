package uk.co.zaltenex.valid8.model.condition;

import java.util.ArrayList;
import java.util.List;

public class WhenIn extends WhenSkeleton {

    private List<String> mValues = new ArrayList<String>();

    /**
     * Constructs a 'when in' condition
     * @param aSpecifier a G.# format specifier
     * @param aValues single quoted comma separated list of values
     */
    public WhenIn(String aSpecifier, String aValues) {
        super(aSpecifier);
        // Quotes are stripped from the whole list before splitting, so 'A,B' gives A and B. Values
        // are not trimmed.
        String [] values = deQuote(aValues).split(",");
        for (String value : values) {
            mValues.add(value);
        }
    }

    @Override
    public boolean satisfied(DataProvider aProvider) {
        String actual = getActualValue(aProvider);
        if (actual == null) return false;
        for (String value : mValues) {
            if (actual.equals(value)) return true;
        }
        return false;
    }
}
