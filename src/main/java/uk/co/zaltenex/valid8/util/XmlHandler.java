/*
 * Collects the parser's warnings, errors and fatal errors into separate lists and serves as the
 * entity resolver for external grammars. resolveEntity maps each requested id onto a file in the
 * configured schema directory and opens it through the Spring-injected ResourceLoader. The
 * instance keeps state: the three result lists are replaced at each startDocument, so one handler
 * should parse one document at a time. Spring must call setResourceLoader and then
 * afterPropertiesSet, which rejects a missing schema directory, before any grammar is resolved.
 */
package uk.co.zaltenex.valid8.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ResourceLoaderAware;
import org.springframework.core.io.ResourceLoader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.LogEnabled;

/**
 * Handler that collects parse errors and warnings and resolves grammars from the configured schema directory.
 */
public class XmlHandler extends DefaultHandler implements ResourceLoaderAware, InitializingBean
{
    @LogEnabled private static Logger mLogger;
    private ArrayList<SAXParseException> mErrors = new ArrayList<SAXParseException>();
    private ArrayList<SAXParseException> mWarnings;
    private ArrayList<SAXParseException> mFatalErrors = new ArrayList<SAXParseException>();
    private String mSchemaDir;
    private ResourceLoader mResourceLoader;

    public static void setLogger(Logger aLogger)
    {
        mLogger = aLogger;
    }

    /**
     * Sets the schema directory. Note that this is resolved through the resource loader.
     */
    public void setSchemaDir(String aSchemaDir)
    {
        mSchemaDir = aSchemaDir;
    }

    @Override
    public void startDocument() throws SAXException
    {
        // Fresh lists are created rather than cleared, so lists fetched through the getters for an
        // earlier document keep that document's results.
        mErrors = new ArrayList<SAXParseException>();
        mFatalErrors = new ArrayList<SAXParseException>();
        mWarnings = new ArrayList<SAXParseException>();
        super.startDocument();
    }

    public XmlHandler()
    {
        mWarnings = new ArrayList<SAXParseException>();
    }

    @Override
    public void error(SAXParseException aE) throws SAXException
    {
        // Errors and warnings are only logged and recorded here, and parsing goes on, so callers
        // must inspect the lists after parsing.
        mLogger.error("Sax Error", aE);
        mErrors.add(aE);

        try
        {
            super.error(aE);
        }
        catch( SAXException se )
        {
            mLogger.error("SAX error", se);
        }
    }

    @Override
    public void warning(SAXParseException aE) throws SAXException
    {
        mLogger.warn("Sax Error", aE);
        mWarnings.add(aE);

        try
        {
            super.warning(aE);
        }
        catch( SAXException se )
        {
            mLogger.error("SAX error", se);
        }
    }

    @Override
    public void fatalError(SAXParseException aE) throws SAXException
    {
        mLogger.error("Sax Error", aE);
        mFatalErrors.add(aE);

        // DefaultHandler.fatalError rethrows the exception, so parsing stops after the fatal error
        // is recorded.
        super.fatalError(aE);
    }

    /**
     * The getters return the live lists, not copies; changes made by callers are visible to the
     * handler.
     */
    public ArrayList<SAXParseException> getErrors()
    {
        return mErrors;
    }

    public ArrayList<SAXParseException> getFatalErrors()
    {
        return mFatalErrors;
    }

    public ArrayList<SAXParseException> getWarnings()
    {
        return mWarnings;
    }

    /**
     * Method used by the parser to resolve grammar (note that this typically means XSD or DTD).
     */
    @Override
    public InputSource resolveEntity(String aPublicId, String aSystemId) throws IOException, SAXException
    {
        // Only the part of the id from its last "/" is looked up in the schema directory
        if( aSystemId != null )
        {
            // The system id is preferred; the public id is used only when there is no system id,
            // and null is returned when both are missing, letting the parser use its default
            // resolution.
            String grammar = buildGrammar(aSystemId);
            return new InputSource(getResource(grammar));
        }
        else if( aPublicId != null )
        {
            String grammar = buildGrammar(aPublicId);

            return new InputSource(getResource(grammar));
        }

        return null;
    }

    private String buildGrammar(String aId)
    {
        int index = aId.lastIndexOf("/");
        // The kept suffix includes its slash, for example schema dir "xsd" with id
        // "grammars/a.xsd" gives "xsd/a.xsd", and an id without a slash such as "a.xsd" gets one
        // added, giving the same result.
        return buildDirectory() + (index < 0 ? "/" + aId : aId.substring(index));
    }

    private String buildDirectory()
    {
        return mSchemaDir;
    }

    /**
     * Throws if the schema cannot be found.
     */
    private InputStream getResource(String aGrammar) throws IOException
    {
        InputStream input = mResourceLoader.getResource(aGrammar).getInputStream();
        return input;
    }

    @Override
    public void afterPropertiesSet() throws Exception
    {
        // Without this check a null directory would be concatenated as the text "null" and only
        // fail later, when a grammar lookup misses.
        if( mSchemaDir == null )
            throw new Valid8Exception("Schema directory is not set");
    }

    @Override
    public void setResourceLoader(ResourceLoader aResourceLoader)
    {
        mResourceLoader = aResourceLoader;
    }
}
