/*
 * Declares the shared XML and utility beans: writer, byte-array loader, string parser, error
 * handler, parser, document loader, XML handler and DOM/XPath helpers. Two settings come from the
 * injected Spring Environment: the buffer size (v8.buffer.size, default 1024) and the schema
 * directory (v8.schema.dir). The parser is wired to the document loader and XML handler, and the
 * XPath helper to the DOM helper, by calling their bean methods inside this class. Because the
 * class is a @Configuration, those calls go through the container and return the existing
 * singleton beans, not new objects.
 */
package uk.co.zaltenex.valid8.config;

import javax.inject.Inject;

import org.springframework.beans.factory.xml.DocumentLoader;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.model.SilentErrorHandler;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.util.ByteArrayLoader;
import uk.co.zaltenex.valid8.util.DomHelper;
import uk.co.zaltenex.valid8.util.Parser;
import uk.co.zaltenex.valid8.util.ProxyHelper;
import uk.co.zaltenex.valid8.util.Tolerance;
import uk.co.zaltenex.valid8.util.V8StringParser;
import uk.co.zaltenex.valid8.util.V8StringParserImpl;
import uk.co.zaltenex.valid8.util.ValidationMode;
import uk.co.zaltenex.valid8.util.XmlBuilder;
import uk.co.zaltenex.valid8.util.XmlDocumentLoader;
import uk.co.zaltenex.valid8.util.XmlHandler;
import uk.co.zaltenex.valid8.util.XmlWriter;
import uk.co.zaltenex.valid8.util.XpathHelper;

@Configuration
@Component
public class UtilCnfg {
	
	/**
	 * Source of the two settings read by getBufferSize and getSchemaDirectory.
	 */
	@Inject
	private Environment mEnvironment;
	
	/**
	 * Return an XML structure writer for writing indented xml, including the xml declaration.
	 */
	@Bean(name = V8BeanNames.V8_XML_STRUCTURE_WRITER)
	public XmlWriter xmlWriter() {

		final XmlWriter writer = new XmlWriter();
		writer.setIndent(true);
		writer.setOmitXmlDeclaration(false);
		return writer;
	}
	
	private int getBufferSize() {
		// The default applies only when the key is absent; for example, with no v8.buffer.size set
		// the loader gets 1024.
		return mEnvironment.getProperty(PropertyNames.V8_BUFFER_SIZE, Integer.class, PropertyNames.DEFAULT_BUFFER_SIZE);
	}
	
	/**
	 * A class that writes an input stream to a byte array.
	 * @return Singleton
	 */
	@Bean(name = V8BeanNames.V8_BYTE_ARRAY_LOADER)
	@Scope("singleton")
	public ByteArrayLoader byteArrayLoader() {

		final ByteArrayLoader loader = new ByteArrayLoader();
		// The size is read once here; because the loader is a singleton, later changes to the
		// property are not seen.
		loader.setBufferSize(getBufferSize());
		return loader;
	}
	
	/**
	 * Singleton: The string parser class
	 */
	@Bean(name = V8BeanNames.V8_STRING_PARSER)
	@Scope("singleton")
	public V8StringParser stringParser() {
		
		return new V8StringParserImpl();
	}
	
	/**
	 * @return Singleton V8 XML Builder.
	 */
	@Bean(name = V8BeanNames.V8_XML_BUILDER)
	@Scope("singleton")
	public XmlBuilder xmlBuilder() {
	    
	    return new XmlBuilder();
	}

	/**
	 * Note: prototype scope.
	 * @return Standard error handler that ignores the errors.
	 */
	@Bean(name = V8BeanNames.V8_SILENT_ERROR_HANDLER)
	@Scope("prototype")
	public ErrorHandler silentErrorHandler() {

		return new SilentErrorHandler();
	}
	
	/**
	 * @return Singleton proxy helper.
	 */
	@Bean(name = V8BeanNames.V8_PROXY_HELPER)
	@Scope("singleton")
	public ProxyHelper proxyHelper() {
	    
	    return new ProxyHelper();
	}

	/**
	 * Configure the parser. All failures appear as errors, and no validation mode is applied.
	 */
	@Bean(name = V8BeanNames.V8_PARSER)
	public Parser parser() {

		// Parser is subclassed so that getDocumentLoader fetches the loader bean whenever it is
		// called, instead of keeping a copy taken at construction.
		final Parser parser = new Parser() {
			
			@Override
			public DocumentLoader getDocumentLoader() {
				// UtilCnfg.this is the container-enhanced configuration instance, so this returns
				// the single v8_documentLoader bean rather than a fresh XmlDocumentLoader.
				return UtilCnfg.this.documentLoader();
			}
		};
		
		parser.setFailureTolerance(Tolerance.ERROR);
		parser.setValidationMode(ValidationMode.NONE);
		// xmlHandler() likewise yields the shared v8_xmlHandler bean, so the parser uses the same
		// schema directory as every other user of that handler.
		parser.setXmlHandler(xmlHandler());

		return parser;
	}

	@Bean(name = V8BeanNames.V8_DOCUMENT_LOADER)
	public DocumentLoader documentLoader() {

		return new XmlDocumentLoader();
	}
	
	private String getSchemaDirectory() {
		// Gives null when v8.schema.dir is not set; no default is supplied, so the handler then
		// receives null.
		return mEnvironment.getProperty(PropertyNames.V8_SCHEMA_DIR);
	}

	/**
	 * Xml handler, configured with the schema directory property.
	 */
	@Bean(name = V8BeanNames.V8_XML_HANDLER)
	public XmlHandler xmlHandler() {

		final XmlHandler xmlHandler = new XmlHandler();
		xmlHandler.setSchemaDir(getSchemaDirectory());
		
		return xmlHandler;
	}
	
	@Bean(name = V8BeanNames.V8_DOM_HELPER)
	public DomHelper domHelper() {

		return new DomHelper();
	}
	
	@Bean(name = V8BeanNames.V8_XPATH_HELPER)
	public XpathHelper xpathHelper() {

		final XpathHelper helper = new XpathHelper();
		// Routed through the container as well, so the XPath helper shares the single v8_domHelper
		// bean.
		helper.setDomHelper(domHelper());
		return helper;
	}
}
