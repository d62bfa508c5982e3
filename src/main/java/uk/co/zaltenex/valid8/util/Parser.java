/*
 * Parses XML from a file name, a stream or an InputSource into a DOM Document, with each overload
 * narrowing to the InputSource form. That form takes a Spring DocumentLoader from
 * getDocumentLoader, which throws unless a subclass overrides it. It parses with the configured
 * validation mode and the XmlHandler as error handler. It then gathers the handler's fatal errors,
 * errors and warnings into one ParsingException. setXmlHandler must be called before loading,
 * because the handler's collections are read after every parse.
 */
package uk.co.zaltenex.valid8.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import org.springframework.beans.factory.xml.DocumentLoader;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

import uk.co.zaltenex.valid8.Valid8Exception;

/**
 * Loads XML documents and collects the parsing errors.
 */
public class Parser {

    /** Validation mode. */
    private ValidationMode mValidationMode = ValidationMode.XSD;

    /** XML handler. */
    private XmlHandler mXmlHandler;

    /**
     * Lowest level at which collected problems fail the load; with the default WARNING, any fatal
     * error, error or warning fails it.
     */
    private Tolerance mFailureTolerance = Tolerance.WARNING;

    public Document loadDocument(final String aFilename) throws ParsingException {
        // try-with-resources closes the file once parsing ends, whatever the outcome.
        try (FileInputStream stream = new FileInputStream(new File(aFilename))) {
            return loadDocument(stream);
        } catch (FileNotFoundException fnfe) {
            throw new ParsingException("XML File not found: " + aFilename);
        } catch (IOException ioe) {
            // Only closing can raise IOException here, since opening fails with
            // FileNotFoundException and parse problems arrive as ParsingException.
            throw new ParsingException("Exception closing XML File: " + aFilename, ioe);
        }
    }

    public Document loadDocument(final InputStream aStream) throws ParsingException {
        // The parser decodes the bytes itself, using the document's declared encoding.
        InputSource input = new InputSource(aStream);
        return loadDocument(input);
    }

    public Document loadDocument(final InputSource aSource) throws ParsingException {

        // Called outside the try, so the Valid8Exception from the base getDocumentLoader reaches
        // the caller unwrapped.
        DocumentLoader loader = getDocumentLoader();
        Document doc = null;
        try {

            // With mode NONE no entity resolver is used and the document is not namespace aware.
            if (mValidationMode == ValidationMode.NONE) {
                // NONE passes no entity resolver and turns namespace awareness off; the other
                // modes use the handler as both entity resolver and error handler.
                doc = loader.loadDocument(aSource, null, mXmlHandler, mValidationMode.getValue(), false);
            } else {
                doc = loader.loadDocument(aSource, mXmlHandler, mXmlHandler, mValidationMode.getValue(), true);
            }

            boolean failure = false;

            ParsingException error = new ParsingException("Errors found when parsing");
            // Every level is checked even after an earlier one fails, so the exception lists all
            // problems; the |= keeps failure true once it is set.
            failure = loadErrors(Tolerance.FATAL, error, mXmlHandler.getFatalErrors());
            failure |= loadErrors(Tolerance.ERROR, error, mXmlHandler.getErrors());
            failure |= loadErrors(Tolerance.WARNING, error, mXmlHandler.getWarnings());

            if (failure) {
                throw error;
            }

        } catch (Exception e) {
            // This also catches the collected-errors ParsingException thrown above, so callers
            // find that exception and its getErrors list as the cause of this one.
            throw new ParsingException("Exception loading XML", e);
        }

        return doc;
    }

    /**
     * Adds the problems to the exception and reports failure if this level is at or above the
     * tolerance. For example, with tolerance ERROR, warnings (ordinal 0) are recorded but don't
     * fail, while errors (1) and fatal errors (2) do.
     */
    private boolean loadErrors(final Tolerance aLevel, final ParsingException aError, final Collection<SAXParseException> aErrors) {
        if (aErrors.size() > 0) {

            // Store the errors
            aError.getErrors().addAll(aErrors);

            // See if the failure tolerance is met
            return aLevel.ordinal() >= mFailureTolerance.ordinal();
        }
        // An empty collection adds nothing and never causes failure.
        return false;
    }

    public void setXmlHandler(final XmlHandler aXmlHandler) {
        this.mXmlHandler = aXmlHandler;
    }

    public void setFailureTolerance(final Tolerance aFailureTolerance) {
        this.mFailureTolerance = aFailureTolerance;
    }

    public void setValidationMode(final ValidationMode aValidationMode) {
        this.mValidationMode = aValidationMode;
    }

    /**
     * Hook that a subclass must override to supply the loader; this version always throws.
     */
    public DocumentLoader getDocumentLoader() {
        throw new Valid8Exception("This method must be overridden");
    }
}
