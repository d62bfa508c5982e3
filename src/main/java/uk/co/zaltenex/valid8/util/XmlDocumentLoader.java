package uk.co.zaltenex.valid8.util;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.springframework.beans.factory.xml.DocumentLoader;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;

import uk.co.zaltenex.valid8.annotation.LogEnabled;

/**
 * Custom implementation of the Spring DocumentLoader.
 */
public class XmlDocumentLoader implements DocumentLoader
{
    @LogEnabled private Logger mLogger;

    private static final String SCHEMA_LANGUAGE_ATTRIBUTE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
    private static final String XSD_SCHEMA_LANGUAGE = "http://www.w3.org/2001/XMLSchema";
    private static final String EXTERNAL_GENERAL_ENTITIES_FEATURE = "http://xml.org/sax/features/external-general-entities";
    private static final String EXTERNAL_PARAMETER_ENTITIES_FEATURE = "http://xml.org/sax/features/external-parameter-entities";

    /**
    * Load the {@link org.w3c.dom.Document} at the supplied {@link org.xml.sax.InputSource} using the standard JAXP-configured
    * XML parser.
    *
    * @param aSource the SAX InputSource to read from
    * @param aResolver the SAX EntityResolver to use
    * @param aErrorHandler the SAX ErrorHandler to use
    * @param aValidationMode the type of validation: this is one of the
    *                values from XmlValidationModeDetector
    * @param aNamespaceAware whether the XML parser should be XML namespace aware
    *
    * @return the parsed Document
    */
   @Override
   public Document loadDocument(InputSource aSource, EntityResolver aResolver, ErrorHandler aErrorHandler, int aValidationMode, boolean aNamespaceAware) throws Exception
   {
       // The factory is built fresh on every load, so settings never carry over between documents.
       DocumentBuilderFactory factory = createDocumentBuilderFactory(aValidationMode, aNamespaceAware);

       // The guard skips the string concatenation when debug logging is off; mLogger must be set
       // before any load.
       if( mLogger.isDebugEnabled() )
       {
           mLogger.debug("Using JAXP provider [" + factory.getClass().getName() + "]");
       }

       // The resolver and error handler are attached before parse because the parser consults them
       // while reading.
       DocumentBuilder builder = createDocumentBuilder(factory, aResolver, aErrorHandler);
       return builder.parse(aSource);
   }

   /**
    * Create the {@link DocumentBuilderFactory} instance.
    *
    * @param aValidationMode the type of validation: this is one of the
    *                values from XmlValidationModeDetector
    * @param aNamespaceAware whether the DOM factory should be namespace aware
    * @return the DocumentBuilderFactory instance
    * @throws ParserConfigurationException if thrown by JAXP methods
    */
   protected DocumentBuilderFactory createDocumentBuilderFactory(int aValidationMode, boolean aNamespaceAware) throws ParserConfigurationException
   {
       DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
       factory.setNamespaceAware(aNamespaceAware);
       // External entities, XInclude and entity expansion are all switched off, so the parser does
       // not read outside content through these routes. A provider that lacks one of these
       // features throws ParserConfigurationException here.
       factory.setFeature(EXTERNAL_GENERAL_ENTITIES_FEATURE, false);
       factory.setFeature(EXTERNAL_PARAMETER_ENTITIES_FEATURE, false);
       factory.setXIncludeAware(false);
       factory.setExpandEntityReferences(false);

       // Any mode other than NONE turns validation on; without the schema language attribute
       // below, JAXP validates against a DTD, so DTD and AUTO both get DTD validation.
       if( aValidationMode != XmlBeanDefinitionReader.VALIDATION_NONE )
       {
           factory.setValidating(true);

           if( aValidationMode == XmlBeanDefinitionReader.VALIDATION_XSD )
           {
               // Enforce namespace aware for XSD...
               factory.setNamespaceAware( true );

               try
               {
                   // This attribute switches validation from DTD to XML Schema; a provider that
                   // does not know it throws IllegalArgumentException, rethrown here as a checked
                   // configuration error.
                   factory.setAttribute( SCHEMA_LANGUAGE_ATTRIBUTE, XSD_SCHEMA_LANGUAGE );
               }
               catch( IllegalArgumentException ex )
               {
                   throw new ParserConfigurationException( "Unable to validate using XSD: Your JAXP provider [" + factory +
                                                                   "] does not support XML Schema. Are you running on Java 1.4 " +
                                                                   "or below with Apache Crimson? Upgrade to Apache Xerces " +
                                                                   "(or Java 1.5) for full XSD support." );
               }
           }
       }

       return factory;
   }

   /**
    * Create a JAXP DocumentBuilder to use for parsing the XML document.
    * @param aFactory the JAXP DocumentBuilderFactory
    * @param aEntityResolver the SAX EntityResolver to use
    * @param aErrorHandler the SAX ErrorHandler to use
    * @return the JAXP DocumentBuilder
    * @throws ParserConfigurationException if thrown by JAXP methods
    */
   protected DocumentBuilder createDocumentBuilder(DocumentBuilderFactory aFactory, EntityResolver aEntityResolver, ErrorHandler aErrorHandler) throws ParserConfigurationException
   {
       DocumentBuilder docBuilder = aFactory.newDocumentBuilder();
       // A null resolver or handler leaves the parser's own default in place.
       if( aEntityResolver != null )
       {
           docBuilder.setEntityResolver(aEntityResolver);
       }

       if( aErrorHandler != null )
       {
           docBuilder.setErrorHandler(aErrorHandler);
       }

       return docBuilder;
   }
}
