package uk.co.zaltenex.valid8.parser;

/**
 * An error that is tied to a line of the file.
 *
 */
public interface LineError {
    /**
     * Line number of this error
     * @return
     */
    int getLineNumber();
    /**
     * LineErrorComparator orders errors by this value.
     */
    void setLineNumber(int aLineNumber);

    /**
     * Group code of the line the error relates to, e.g. "RT" or "CM01".
     */
    String getGroup();
    void setGroup(String aGroup);
}
