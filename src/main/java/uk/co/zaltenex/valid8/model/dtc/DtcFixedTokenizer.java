/*
 * Splits a fixed-width line into tokens using the item lengths of a model, then hands them out one
 * by one. The first token is the three-character record code, untrimmed, and each data item then
 * takes the next getLength() characters, trimmed. For example, with items of lengths 4 and 2,
 * "ZHFab  cd" yields "ZHF", "ab" and "cd". next and hasNext share one lazily created iterator,
 * which tokenize discards so that each line is read from its first token.
 */
package uk.co.zaltenex.valid8.model.dtc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Tokenizer for flat record files.
 */
public class DtcFixedTokenizer implements Tokenizer
{
    /**
     * Holds the tokens of the line most recently passed to tokenize.
     */
    private ArrayList<String> mTokens = new ArrayList<String>();
    private Iterator<String> mIteration;

    private void reset()
    {
        mTokens = new ArrayList<String>();
        mIteration = null;
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Tokenizer#tokenize(java.lang.String,
     *      uk.co.zaltenex.valid8.model.Dfg,
     *      uk.co.zaltenex.valid8.parser.ErrorHandler, int)
     */
    public boolean tokenize(
        String aLine,
        Dfg aModel,
        ErrorHandler aErrors,
        int aLineNumber)
    {
        // Clears the previous line's tokens and iterator before this line is split.
        reset();
        mTokens.add(aLine.substring(0, 3));
        int position = 3;
        List<Di<?>> items = aModel.getDataItems();
        int end;
        for (Di<?> item : items)
        {
            // A line shorter than 3 plus the sum of the item lengths makes substring throw
            // StringIndexOutOfBoundsException.
            end = position + item.getLength();
            mTokens.add(aLine.substring(position, end).trim());
            position = end;
        }
        return false;
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Tokenizer#next()
     */
    public String next()
    {
        if (mIteration == null)
        {
            // Created on first use so that it covers the tokens of the current line.
            mIteration = mTokens.iterator();
        }
        return mIteration.next();
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Tokenizer#hasNext()
     */
    public boolean hasNext()
    {
        if (mIteration == null)
        {
            mIteration = mTokens.iterator();
        }
        return mIteration.hasNext();
    }

    /**
     * @see uk.co.zaltenex.valid8.model.Tokenizer#tokenCount()
     */
    public int tokenCount()
    {
        return mTokens.size();
    }
}
