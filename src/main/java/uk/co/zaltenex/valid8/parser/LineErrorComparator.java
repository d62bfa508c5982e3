package uk.co.zaltenex.valid8.parser;

import java.util.Comparator;

/**
 * Comparison to sort LineError by line number.
 *
 */
public class LineErrorComparator implements Comparator<LineError> {

    /**
     * Sorts ascending by line number, and equal line numbers compare as 0.
     */
    @Override
    public int compare(LineError aLineError1, LineError aLineError2) {
        return aLineError1.getLineNumber() - aLineError2.getLineNumber();
    }
}
