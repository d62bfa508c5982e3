/*
 * Condition keywords a rule may use, each with the literal token that RangeParser matches.
 */
package uk.co.zaltenex.valid8.model.condition;

public enum Condition
{
    EQUALS_EQUALS("=="), 
    EQUALS("="), 
    NOT_EQUALS("<>"),
    IN("in"),
    PRESENT("present"),
    BLANK("blank"),
    EXISTS("exists"),
    DOES_NOT_EXIST("!exists");
    
    private String mToken;
    
    Condition(String aToken) {
        mToken = aToken;
    }
    
    public String getToken() {
        return mToken;
    }
    
    /**
     * Matches against each token ignoring case; returns null for a null or unknown token, and
     * RangeParser turns that null into an error.
     */
    public static Condition lookup(String aToken) {
        if (aToken == null) return null;
        for (Condition condition : Condition.values()) {
            if (aToken.equalsIgnoreCase(condition.getToken())) return condition;
        }
        return null;
    }
}
