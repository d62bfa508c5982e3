/*
 * Splits a line into tokens for a model, reporting problems to the handler, then iterates them.
 */
package uk.co.zaltenex.valid8.model;

import uk.co.zaltenex.valid8.parser.ErrorHandler;

public interface Tokenizer {

    boolean tokenize(String aContent, Dfg aModel, ErrorHandler aErrors, int aLinenumber);

    String next();

    boolean hasNext();

    int tokenCount();

}
