package uk.co.zaltenex.valid8.config;

import org.joda.time.DateTimeZone;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.MessageManagerBeanPostProcessor;
import uk.co.zaltenex.valid8.MessageManagerImpl;
import uk.co.zaltenex.valid8.Version;
import uk.co.zaltenex.valid8.VersionParser;
import uk.co.zaltenex.valid8.exporter.DatasetXmlExporter;
import uk.co.zaltenex.valid8.exporter.ExtendedFormfillXmlExporter;
import uk.co.zaltenex.valid8.exporter.FormfillXmlExporter;
import uk.co.zaltenex.valid8.parser.XmlScrollableDatasetImpl;
import uk.co.zaltenex.valid8.spring.LoggerPostProcessor;

/**
 * Configuration common to all projects.
 */
@Configuration
@Component
public class CommonCnfg {

	/**
	 * Inject the message manager bean into any classes that implement the MessageManagerAware interface.
	 * 
	 * @param aMessageManager The registered message manager bean, so every bean shares its delimiters.
	 * @return The post-processor bean.
	 */
	@Bean(name = V8BeanNames.V8_MESSAGE_MANAGER_POST_PROCESSOR)
	public static MessageManagerBeanPostProcessor msgMgrBeanPostProcessor(final MessageManagerImpl aMessageManager) {
		
		// Post-processors must exist before ordinary beans are created. A static method lets the
		// container build this one without first instantiating this configuration class.
		final MessageManagerBeanPostProcessor ppp = new MessageManagerBeanPostProcessor();
		ppp.setMessageManager(aMessageManager);
		return ppp;
	}

	/**
	 * @return Standard message manager implementation with the valid8messages resource bundle.
	 */
	@Bean(name = V8BeanNames.V8_MESSAGE_MANAGER)
	public static MessageManagerImpl messageManager() {
		
		// This is static so that the container can build it for the static post-processor method
		// above without first instantiating this configuration class.
		final MessageManagerImpl mgr = new MessageManagerImpl();
		mgr.setMessageSource(messageSource());
		return mgr;
	}
	
	/**
	 * Spring's application context looks for a bean named exactly "messageSource" to serve as its
	 * own MessageSource. Renaming it would detach these bundles from the context.
	 */
	@Bean(name = V8BeanNames.MESSAGE_SOURCE)
	public static MessageSource messageSource() {

		final ResourceBundleMessageSource src = new ResourceBundleMessageSource();
		// The basename is resolved on the classpath with locale suffixes, e.g.
		// valid8messages.properties and valid8messages_en.properties.
		src.setBasenames(new String[]{"valid8messages"});
		return src;
	}

	/**
	 * @return New object for each call (prototype scope).
	 */
	@Bean(name = V8BeanNames.V8_DATASET_EXPORTER)
	@Scope("prototype")
	public DatasetXmlExporter datasetXmlExporter() {

		return new DatasetXmlExporter();
	}
	
	/**
	 * @return New object for each call (prototype scope).
	 */
	@Bean(name = V8BeanNames.V8_XML_SCROLLABLE_DATASET)
	@Scope("prototype")
	public XmlScrollableDatasetImpl xmlScrollableDatasetImpl() {
		
		return new XmlScrollableDatasetImpl();
	}

	/**
	 * @return New object for each call (prototype scope).
	 */
	@Bean(name = V8BeanNames.V8_FORMFILL_XML_EXPORTER)
	@Scope("prototype")
	public FormfillXmlExporter formfillXmlExporter() {

		return new FormfillXmlExporter();
	}
	
	/**
	 * @return New object for each call (prototype scope).
	 */
	@Bean(name = V8BeanNames.V8_EXTENDED_FORMFILL_XML_EXPORTER)
	@Scope("prototype")
	public ExtendedFormfillXmlExporter extendedFormfillXmlExporter() {

		return new ExtendedFormfillXmlExporter();
	}
	
	/**
	 * @return Singleton GMT dateTimeZone object.
	 */
	@Bean(name = V8BeanNames.V8_GMT_TIME_ZONE)
	@Scope("singleton")
	public DateTimeZone gmtTimeZone() {
		
		// UTC stands in for GMT. Both have a zero offset and no daylight saving.
		return DateTimeZone.UTC;
	}
	
	/**
	 * @return Singleton UK dateTimeZone object.
	 */
	@Bean(name = V8BeanNames.V8_UK_TIME_ZONE)
	@Scope("singleton")
	public DateTimeZone ukTimeZone() {
		
		// Unlike the UTC bean, this zone moves between GMT (+0) and BST (+1). An unknown ID here
		// would throw IllegalArgumentException at startup.
		return DateTimeZone.forID("Europe/London");
	}
	
	@Bean (name = V8BeanNames.V8_VERSION)
	public Version version() {

	    return new Version();
	}
	
	@Bean (name = V8BeanNames.V8_VERSION_PARSER)
	public VersionParser versionParser() {

	    return new VersionParser();
	}

	/*
	 * Resolves placeholders in bean property values; placeholders that cannot be resolved are left as they are.
	 */
	@Bean (name = V8BeanNames.V8_SYSTEM_PLACEHOLDER_CONFIGURER)
	public static PropertyPlaceholderConfigurer propertyPlaceholderConfigurer() {

		// This is static because it is a BeanFactoryPostProcessor. An instance method would force
		// this configuration class to be created before factory post-processing.
		PropertyPlaceholderConfigurer  ppc = new PropertyPlaceholderConfigurer();
		// Ordered post-processors run in ascending order. Any configurer with an order below 4
		// resolves its placeholders first.
		ppc.setOrder(4);
		// Otherwise the first unresolved placeholder aborts context startup, and later configurers
		// never get to resolve it.
		ppc.setIgnoreUnresolvablePlaceholders(true);
		return ppc;
	}

	@Bean(name = V8BeanNames.V8_LOGGING_INJECTOR)
	public LoggerPostProcessor loggingInjector() {
			
		final LoggerPostProcessor postProcessor = new LoggerPostProcessor();
		// Order 3 places this ahead of post-processors of the same kind with higher order values.
		postProcessor.setOrder(3);
		return postProcessor;
	}
}
