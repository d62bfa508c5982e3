package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.charset.TrueFalseCharSet;

/**
 * All indicator data items in NGC use a single <tt>T</tt> or <tt>F</tt> character, representing true or false respectively.
 *
 */
public class NgcIndicatorDi extends NgcDi<Boolean> {

    @Override
    public Integer getDecimals() {
        return null;
    }
    
    @Override
    public Boolean getSigned() {
        return null;
    }
    
    @Override
    public void setDomainDefaults() {
        // An indicator is exactly one character long.
        setLogicalLength(1);
        
        setCharset(new TrueFalseCharSet());
    }
    
    @Override
    public String getFormat() {
        return null;
    }
    
    @Override
    public Boolean getJavaValue(String aValue) {
        
        if (aValue.length() == 0) {
            return null;
        }
        
        // Only an exact "T" is true; "F", "t" and anything else give false.
        return new Boolean("T".equals(aValue));
    }
}
