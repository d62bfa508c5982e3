package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.VariableTokenizer;

/**
 * Comma separated tokenizer that removes the quotes around each token unless it is in strict mode.
 *
 * Strict mode can be switched on with the system property v8.gas.doStrictQuoteHandling set to "true".
 */
public class BiscuitTokenizer extends VariableTokenizer {
    private boolean mStrictQuoteHandling = false;

    public BiscuitTokenizer() {
        setDelimiter(',');
        setTrailingDelimiter(false);
        // Read once here; setStrictQuoteHandling can override it later. Any value except exactly
        // "true" leaves strict mode off.
        mStrictQuoteHandling = System.getProperty("v8.gas.doStrictQuoteHandling", "false").equals("true");
    }

    protected void addToken(String aToken) {
        String token = aToken;
        if (!mStrictQuoteHandling) {
            // The length check keeps a lone quote as it is. For example, "AB" in quotes becomes
            // AB, and inner quotes are left untouched.
            if (token.length() > 1 && token.startsWith("\"") && token.endsWith("\"")) {
                token = token.substring(1, token.length() - 1);
            }
        }
        super.addToken(token);
    }

    public void setStrictQuoteHandling(boolean aStrictQuoteHandling) {
        mStrictQuoteHandling = aStrictQuoteHandling;
    }
}
