/*
 * Splits a line on a delimiter character, '|' by default, into a token list that next and hasNext
 * walk through. tokenize clears the previous tokens first, so one instance serves one line at a
 * time. When a trailing delimiter is required, a line not ending with it is reported as a group
 * error, and tokenize returns true in that case.
 */
package uk.co.zaltenex.valid8.model;

import java.util.ArrayList;
import java.util.Iterator;

import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class VariableTokenizer implements Tokenizer {

    /**
     * When true, every line must end with the delimiter and that final delimiter closes the last
     * token.
     */
    private boolean mTrailingDelimiter = true;
    private char mDelimiter = '|';
    private ArrayList<String> mTokens = new ArrayList<String>();
    private Iterator<String> mIteration;

    private void reset() {
        mTokens = new ArrayList<String>();
        mIteration = null;
    }

    @Override
    public boolean tokenize(String aLine, Dfg aModel, ErrorHandler aErrors, int aLinenumber) {
        // Drops the last line's tokens and iterator, so the lazy iterator is rebuilt over the new
        // list.
        reset();
        // Split into tokens
        final char[] chars = aLine.toCharArray();
        int start = 0;
        int pos = 0;

        for (char ch : chars) {
            if (ch == mDelimiter) {
                // Token runs from start up to, not including, the delimiter: in "a|b|" the first
                // '|' at 1 gives "a" and start becomes 2.
                getToken(aLine, start, pos);
                start = pos + 1;
            }
            pos++;
        }

        // A line ending without a delimiter still has a last token after the final delimiter:
        // "a|b" adds "b" from 2 to 3.
        if (chars[chars.length - 1] != mDelimiter) {
            getToken(aLine, start, pos);
        } else if (!mTrailingDelimiter) {
            // With no trailing delimiter required, a final '|' marks one more empty field: "a|b|"
            // gives a, b and "".
            getToken(aLine, 0, 0);
        }

        // True only when a trailing delimiter is required and missing; "a|b" gives tokens a and b
        // plus an error.
        final boolean raiseError = mTrailingDelimiter && (chars[chars.length - 1] != mDelimiter);

        if (raiseError) {
            /* Line must end with the delimiter.*/
            aErrors.addGroupError(
                "v8.dtc.missingPipe",
                aLinenumber,
                aModel.getGroupCode(),
                aLine
                );
        }

        // Returns true when the error was raised, not when tokenizing succeeded.
        return raiseError;
    }

    protected void getToken(String aLine, int aStart, int aPosition) {
        if (aStart == aPosition) {
            addToken("");
        } else {
            addToken(aLine.substring(aStart, aPosition));
        }
    }

    protected void addToken(String aToken) {
        mTokens.add(aToken);
    }

    @Override
    public String next() {
        // The iterator is made on first use, so next and hasNext both start at the first token
        // after each tokenize.
        if (mIteration == null) {
            mIteration = mTokens.iterator();
        }
        return mIteration.next();
    }

    @Override
    public boolean hasNext() {
        if (mIteration == null) {
            mIteration = mTokens.iterator();
        }
        return mIteration.hasNext();
    }

    @Override
    public int tokenCount() {
        return mTokens.size();
    }

    public void setDelimiter(char aDelimiter) {
        mDelimiter = aDelimiter;
    }

    public void setTrailingDelimiter(boolean aTrailingDelimiter) {
        mTrailingDelimiter = aTrailingDelimiter;
    }

}
