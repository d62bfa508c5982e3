package uk.co.zaltenex.valid8.model.gas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * The base tokenizer for comma separated gas files.
 */
public class GasTokenizer implements Tokenizer {
    private static final String QUOTES_NOT_EXPECTED = "v8.gas.tok.quotesNotExpected";
    private static final String QUOTES_EXPECTED     = "v8.gas.tok.quotesExpected";

    private static final String COMMA       = ",";
    private static final String QUOTE       = "\"";
    private static final String QUOTE_QUOTE = "\"\"";

    /**
     * Rebuilt by each tokenize call and null until tokenize or setTokens runs, so next, hasNext
     * and tokenCount throw NullPointerException before then.
     */
    private ArrayList<String> mTokens;

    private Iterator<String> mIteration;
    /**
     * Set once per instance in the constructor; only the exact property value "true" turns it on.
     * When off, quote problems are never reported, though quotes are still stripped.
     */
    private boolean          mStrictQuoteHandling = false;

    /**
     * Default constructor which creates an instance.
     */
    public GasTokenizer() {
        // If this system property has been set then do some checking on the actual format.
        //
        mStrictQuoteHandling = System.getProperty("v8.gas.doStrictQuoteHandling", "false").equals("true");
    }

    /**
     * Obtain the next token.
     *
     * @return The token as a String.
     */
    @Override
    public String next() {
        // Made lazily so it always walks the list built by the latest tokenize call, which clears
        // it.
        if (mIteration == null) {
            mIteration = mTokens.iterator();
        }
        return mIteration.next();
    }

    /**
     * Check if there are further tokens.
     *
     * @return true if there are more tokens, false otherwise.
     */
    @Override
    public boolean hasNext() {
        if (mIteration == null) {
            mIteration = mTokens.iterator();
        }
        return mIteration.hasNext();
    }

    /**
     * Obtain the number of tokens found by this Tokenizer.
     *
     * @return The number of tokens.
     */
    @Override
    public int tokenCount() {
        return mTokens.size();
    }

    /**
     * Perform tokenization on a supplied line.
     *
     * @param aLine        The line being tokenized.
     * @param aModel       The model describing the format of the line.
     * @param aErrors      The ErrorHandler to be used.
     * @param aLineNumber  The current line number.
     *
     * @return The error state.
     */
    @Override
    public boolean tokenize(String aLine, Dfg aModel, ErrorHandler aErrors, int aLineNumber) {
        // Clearing the iterator makes next and hasNext start again at the first token of this
        // line.
        mIteration = null;
        mTokens    = new ArrayList<String>();

        // Double quote characters are not escaped; they indicate
        // the beginning and end of a block of text.
        //
        StringTokenizer tokenizer = new StringTokenizer(aLine, COMMA, true);
        String          prev      = "";

        while (tokenizer.hasMoreTokens()) {
            // StringTokenizer returns each comma as its own token and nothing between adjacent
            // commas, so empty fields are rebuilt below. Trim turns a field of only spaces into
            // "".
            String next = ((String) tokenizer.nextElement()).trim();

            if (next.equals(COMMA)) {
                // Two commas in a row mean an empty field between them, e.g. a,,b gives "a", "",
                // "b".
                if (prev.equals(COMMA) || mTokens.isEmpty()) {
                    mTokens.add("");
                }
            } else {
                mTokens.add(next);
            }

            prev = next;
        }

        // If the last was a delimiter then the tokens must include
        // an empty string for the token following it.
        //
        if (prev.equals(COMMA)) {
            mTokens.add("");
        }

        // Quoted fields must be rejoined before handleQuotes, which matches tokens to data items
        // by position; a split field would shift every later item.
        reassembleNestedCommas(mTokens);
        return handleQuotes(aModel, aErrors, aLineNumber);
    }

    /**
     * Re-assemble items that should be treated as a single element despite having commas within them.
     *
     * @param aTokens The list of tokens.
     */
    public void reassembleNestedCommas(ArrayList<String> aTokens) {
        /////////////////////////////////////////////////////////////////////
        // Token strings that are enclosed within double quotes should
        // be treated as a single token.
        //
        // Some examples of these strings are as follows:
        //    1.   \"this\",\"token,has,nested,commas\"
        //    2.   \"contains the nested ending delimiter\"\"\"
        //    3.   \""contains the nested starting delimiter\"
        //    4.   \""contains nested delimiters\""
        //////////////////////////////////////////////////////////////////////

        int max = aTokens.size() - 1;

        // The last token is never tried as a start, because a start reads the token after it.
        for (int loop = 0; loop < max; loop++) {
            String item = aTokens.get(loop);

            if (isStringStart(item)) {
                boolean      addComma = true;
                StringBuffer buff     = new StringBuffer(item);
                int          offset   = 1;
                String       next     = aTokens.get(loop + offset);

                while (!isStringEnd(next)) {
                    // Commas were dropped by tokenize, so they are put back, e.g. the tokens "a
                    // then an empty token then b" rejoin as "a,,b" in quotes. Spaces trimmed next
                    // to those commas are not restored.
                    buff.append(',');
                    buff.append(next);
                    offset++;

                    // An unterminated quoted field takes the rest of the line. QUOTE is set only
                    // to end the loop, and addComma keeps it out of the text.
                    if (aTokens.size() > (loop + offset)) {
                        next = aTokens.get(loop + offset);
                    } else {
                        next     = QUOTE;
                        addComma = false;
                    }
                }

                if (addComma) {
                    buff.append(',');
                    buff.append(next);
                }

                // offset counts the tokens merged into this one; they are removed so the next
                // field moves to loop + 1.
                aTokens.set(loop, buff.toString());

                for (int i = 1; i <= offset; i++) {
                    if (aTokens.size() > (loop + 1)) {
                        // don't remove beyond the end of the list if the string is terminated by EOL
                        aTokens.remove(loop + 1);
                    }
                }

                // Keeps the bound in step with the shorter list.
                max = max - offset;
            }
        }
    }

    /**
     * Determine if this is the start of a quoted string.
     *
     * @param aItem  The string to be tested.
     *
     * @return true if it is, false otherwise.
     */
    private boolean isStringStart(String aItem) {
        // A lone quote is a start, since a quoted field whose text begins with a comma splits off
        // a bare quote. A token both opening and closing with quotes is already whole and is not a
        // start.
        return aItem.equals(QUOTE) || (aItem.startsWith(QUOTE) && !aItem.endsWith(QUOTE));
    }

    /**
     * Determine if this is the end of a quoted string.
     *
     * @param aItem  The string to be tested.
     *
     * @return true if it is, false otherwise.
     */
    private boolean isStringEnd(String aItem) {
        // null counts as an end so the merge loop stops.
        if (aItem == null) {
            return true;
        }

        // A token that both opens and closes with a quote is not an end, so merging carries on
        // past it.
        return aItem.equals(QUOTE) || !aItem.startsWith(QUOTE) && aItem.endsWith(QUOTE);
    }

    /**
     * Identify where there are instances of broken use of quotes.
     *
     * @param aModel      The model of the file.
     * @param aErrors     The ErrorHandler to be used to report errors.
     * @param aLineNumber The line number currently being processed.
     *
     * @return true if an error occurred, false otherwise.
     */
    public boolean handleQuotes(Dfg aModel, ErrorHandler aErrors, int aLineNumber) {
        boolean error = false;
        int     loop  = 0;

        // Token 0 is the group code and token n is checked against data item n-1. Replacing
        // elements with set is allowed in this loop; adding or removing would throw
        // ConcurrentModificationException.
        for (String item : mTokens) {
            GasDomain domain;
            String counter;
            String name;

            if (loop == 0) {
                domain  = GasDomain.STRING;
                counter = "GROUP";
                name    = "GROUP";
            } else if (loop <= aModel.getDataItems().size()) {
                Di<?> di = aModel.getDataItems().get(loop - 1);

                // valueOf throws IllegalArgumentException if the item's domain names no GasDomain
                // constant.
                domain  = GasDomain.valueOf(di.getDomain().toUpperCase());
                counter = di.getCounter();
                name    = di.getItemName();
            } else {
                // more tokens than data items - continue as best we can.
                domain  = GasDomain.STRING;
                // Extra tokens are treated as STRING, so an unquoted extra is reported only under
                // strict handling.
                counter = "UNKNOWN";
                name    = "UNKNOWN";
            }

            switch (domain) {
                case STRING :
                case TEXT : {
                    if (!isQuoted(item)) {
                        // a string field wasn't quoted; this is only reported under strict quote handling
                        // and the value is otherwise assumed to be correct.
                        error = (quotesExpected(aErrors, aLineNumber, item, counter, name) || error);
                    } else {
                        // remove the double quotes
                        mTokens.set(loop, strip(item));
                    }
                }
                break;

                default :

                    // a non-text field is quoted; report it and remove the quotes.
                    //
                    if (isQuoted(item)) {
                        error = (quotesNotExpected(aErrors, aLineNumber, item, counter, name) || error);
                        // The quotes are stripped whether or not the problem is reported.
                        mTokens.set(loop, strip(item));
                    }

                    break;
            }

            loop++;
        }

        return error;
    }

    /**
     * Indicate that quotes were expected.
     * If the system property for strict quote handling is not set to true then this method does nothing.
     *
     * @param aErrors      The ErrorHandler to be used to report the problem.
     * @param aLineNumber  The line number where the error occurred.
     * @param aValue       The invalid value.
     * @param aItemCounter The counter the contains the item.
     * @param aItemName    The name of the item itself.
     *
     * @return true if an error was reported, false otherwise.
     */
    public boolean quotesExpected(ErrorHandler aErrors, int aLineNumber, String aValue, String aItemCounter,
            String aItemName) {
        if (mStrictQuoteHandling) {
            aErrors.addItemError(QUOTES_EXPECTED, aLineNumber, aValue, aItemCounter, aItemName);

            // Only strict mode returns true, so with it off handleQuotes always returns false.
            return true;
        }

        return false;
    }

    /**
     * Indicate that quotes were not expected.
     * If the system property for strict quote handling is not set to true then this method does nothing.
     *
     * @param aErrors      The ErrorHandler to be used to report the problem.
     * @param aLineNumber  The line number where the error occurred.
     * @param aValue       The invalid value.
     * @param aItemCounter The counter the contains the item.
     * @param aItemName    The name of the item itself.
     *
     * @return true if an error was reported, false otherwise.
     */
    public boolean quotesNotExpected(ErrorHandler aErrors, int aLineNumber, String aValue, String aItemCounter,
            String aItemName) {
        if (mStrictQuoteHandling) {
            aErrors.addItemError(QUOTES_NOT_EXPECTED, aLineNumber, aValue, aItemCounter, aItemName);

            return true;
        }

        return false;
    }

    /**
     * Determine if the supplied value is within double quotes.
     *
     * @param aValue  The value to query.
     *
     * @return true if it is, false otherwise.
     */
    protected boolean isQuoted(String aValue) {
        // A lone quote counts as quoted because it both starts and ends with a quote; strip then
        // leaves it as it is.
        return (aValue.startsWith(QUOTE) && aValue.endsWith(QUOTE));
    }

    /**
     * If the value supplied is enclosed in quotes then remove them.
     *
     * @param aValue  The value to inspect.
     *
     * @return The value stripped.
     */
    protected String strip(String aValue) {
        int length = aValue.length();

        switch (length) {
            case 0 :
            case 1 :
                return aValue;

            case 2 :
                if (aValue.equals(QUOTE_QUOTE)) {
                    return "";
                }

                break;

            default :

                // Only one quote comes off each end; inner doubled quotes stay, so ab""c wrapped
                // in quotes becomes ab""c.
                if ((aValue.charAt(0) == '"') && (aValue.charAt(length - 1) == '"')) {
                    return aValue.substring(1, length - 1);
                }

                break;
        }

        return aValue;
    }

    /**
     * Obtain the tokens.
     *
     * @return The tokens as a List.
     */
    public ArrayList<String> getTokens() {
        // Returns the live list; RgmaTokenizer replaces tokens through it.
        return mTokens;
    }

    /**
     * Set the tokens.
     *
     * @param aTokens The tokens to be used.
     */
    public void setTokens(ArrayList<String> aTokens) {
        // mIteration is not reset here, so an iteration already started keeps walking the previous
        // list.
        mTokens = aTokens;
    }
}
