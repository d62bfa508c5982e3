/*
 * Checked exception that carries a list of SAXParseException entries beside its message and cause;
 * the list starts empty and callers add to it through getErrors.
 */
package uk.co.zaltenex.valid8.util;

import java.util.ArrayList;

import org.xml.sax.SAXParseException;

/**
 * Parsing exception.
 * 
 * 
 */
public class ParsingException extends Exception {

    /**
     * UID.
     */
    private static final long serialVersionUID = -4188260148266795142L;

    /** List of captured errors. */
    private ArrayList<SAXParseException> mErrors = new ArrayList<SAXParseException>();

    /**
     * Returns the field itself, so adding to the result changes this exception's list.
     */
    public ArrayList<SAXParseException> getErrors() {
        return mErrors;
    }

    /**
     * Replaces the list outright; after passing null, getErrors returns null.
     */
    public void setErrors(final ArrayList<SAXParseException> aErrors) {
        this.mErrors = aErrors;
    }

    public ParsingException() {
        super();
    }

    public ParsingException(final String aMessage) {
        super(aMessage);
    }

    public ParsingException(final String aMessage, final Throwable aCause) {
        super(aMessage, aCause);
    }

    public ParsingException(final Throwable aCause) {
        super(aCause);
    }

}
