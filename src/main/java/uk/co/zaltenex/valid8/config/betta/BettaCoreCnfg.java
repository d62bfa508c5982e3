/*
 * Defines the Spring beans for the Betta variant of valid8, injecting properties, two time zones,
 * DAOs and services by qualifier, and declaring parsers, data item types, loaders, formatters and
 * structure builders, each with a v8_betta_ name. Calls between @Bean methods of a @Configuration
 * class go through the container, so a prototype method called from another bean method yields a
 * new object each time and a singleton method yields the shared one. Several beans are anonymous
 * subclasses whose getter overrides call back into these methods. As a result, the dataset, header
 * parser, record parser, loaders and factories get new collaborators on each lookup rather than
 * keeping one instance. The bean namers and registerers come from static methods that use none of
 * the injected fields.
 */
package uk.co.zaltenex.valid8.config.betta;

import org.joda.time.DateTimeZone;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.AdviceMode;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import uk.co.zaltenex.valid8.config.XrefRuleCnfg;
import uk.co.zaltenex.valid8.dao.DaoBeanNamer;
import uk.co.zaltenex.valid8.dao.DataGroupConditionDao;
import uk.co.zaltenex.valid8.dao.DataGroupDao;
import uk.co.zaltenex.valid8.dao.DataGroupItemDao;
import uk.co.zaltenex.valid8.dao.DataGroupXRefDao;
import uk.co.zaltenex.valid8.dao.DataItemDao;
import uk.co.zaltenex.valid8.dao.ValidSetDao;
import uk.co.zaltenex.valid8.dao.ValidSetValueDao;
import uk.co.zaltenex.valid8.dao.betta.BettaDaoRegisterer;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.betta.BettaFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.betta.BettaFormatter;
import uk.co.zaltenex.valid8.formatter.betta.BettaFormatterFactory;
import uk.co.zaltenex.valid8.formatter.betta.BettaFormatterImpl;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.betta.BettaCodeDi;
import uk.co.zaltenex.valid8.model.betta.BettaDataset;
import uk.co.zaltenex.valid8.model.betta.BettaDateDi;
import uk.co.zaltenex.valid8.model.betta.BettaDateTimeDi;
import uk.co.zaltenex.valid8.model.betta.BettaDiFactory;
import uk.co.zaltenex.valid8.model.betta.BettaFooterDfg;
import uk.co.zaltenex.valid8.model.betta.BettaHeaderDfg;
import uk.co.zaltenex.valid8.model.betta.BettaHeaderParser;
import uk.co.zaltenex.valid8.model.betta.BettaIndicatorDi;
import uk.co.zaltenex.valid8.model.betta.BettaIntegerDi;
import uk.co.zaltenex.valid8.model.betta.BettaMonetaryDi;
import uk.co.zaltenex.valid8.model.betta.BettaNgcDateTimeDi;
import uk.co.zaltenex.valid8.model.betta.BettaRealDi;
import uk.co.zaltenex.valid8.model.betta.BettaRecord;
import uk.co.zaltenex.valid8.model.betta.BettaRecordParser;
import uk.co.zaltenex.valid8.model.betta.BettaStringDi;
import uk.co.zaltenex.valid8.model.betta.BettaTextDi;
import uk.co.zaltenex.valid8.model.betta.BettaTokenizer;
import uk.co.zaltenex.valid8.model.betta.BettaWholesaleEnergyDi;
import uk.co.zaltenex.valid8.model.condition.RangeParser;
import uk.co.zaltenex.valid8.model.date.DateValidator;
import uk.co.zaltenex.valid8.parser.FlowArea;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.parser.ScrollableDataset;
import uk.co.zaltenex.valid8.parser.betta.BettaDefaultValidationOptions;
import uk.co.zaltenex.valid8.parser.betta.BettaErrorHandlerImpl;
import uk.co.zaltenex.valid8.parser.betta.BettaFlowFactory;
import uk.co.zaltenex.valid8.parser.betta.BettaFlowFactoryImpl;
import uk.co.zaltenex.valid8.parser.betta.BettaFooterParser;
import uk.co.zaltenex.valid8.parser.betta.BettaItemValidator;
import uk.co.zaltenex.valid8.parser.betta.BettaScrollableDataset;
import uk.co.zaltenex.valid8.service.DataItemService;
import uk.co.zaltenex.valid8.service.DataflowService;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.service.DefaultFlowFormatter;
import uk.co.zaltenex.valid8.service.DefaultItemFormatter;
import uk.co.zaltenex.valid8.service.DfgLoader;
import uk.co.zaltenex.valid8.service.FlowRequirementService;
import uk.co.zaltenex.valid8.service.ServiceBeanNamer;
import uk.co.zaltenex.valid8.service.ServiceRegisterer;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.service.betta.BettaDiLoader;
import uk.co.zaltenex.valid8.service.betta.BettaServiceRegisterer;
import uk.co.zaltenex.valid8.structure.betta.BettaDicBuilder;
import uk.co.zaltenex.valid8.structure.betta.BettaFlowLister;
import uk.co.zaltenex.valid8.structure.betta.BettaStructureBuilder;

/**
 * The transaction setup below uses PROXY mode with proxyTargetClass false, so transactional beans
 * are wrapped in JDK interface-based proxies and can be injected only through an interface they
 * implement, not their concrete class. The order of 10 sets where the transaction advice sits
 * among other advisors on the same bean, with lower values taking precedence.
 */
@Configuration
@Component
@Import({
	// Registers the beans declared in XrefRuleCnfg in the same context as these.
	XrefRuleCnfg.class
})
@EnableTransactionManagement(
		mode = AdviceMode.PROXY, 
		order = 10,
		proxyTargetClass = false
)

public class BettaCoreCnfg {

	// property holders
	
	@Autowired
	@Qualifier("v8_betta_properties")
	private BettaProperties mProperties;
	
	// Used by dateDi and ngcDateTimeDi, so plain dates and Ngc date-times are read in this zone.
	@Autowired
	@Qualifier("v8_ukTimeZone")
	private DateTimeZone mUkTimeZone;
		
	// Returned by the getTimeZone override in headerDfg on every call, and also set on dateTimeDi,
	// so header groups and date-time items share one zone.
	@Autowired
	@Qualifier("v8_gmtTimeZone")
	private DateTimeZone mGmtTimeZone;
	
	// DAOs
	
	@Autowired
	@Qualifier("v8_betta_dataGroupConditionDao")
	public DataGroupConditionDao mDataGroupConditionDao;

	// This DAO, the condition DAO above and the XRef DAO below are used only by dfgLoader.
	@Autowired
	@Qualifier("v8_betta_dataGroupDao")
	public DataGroupDao mDataGroupDao;

	@Autowired
	@Qualifier("v8_betta_dataGroupXRefDao")
	public DataGroupXRefDao mDataGroupXRefDao;
	
	// This DAO and the three below it feed only diLoader.
	@Autowired
	@Qualifier("v8_betta_dataGroupItemDao")
	private DataGroupItemDao mDataGroupItemDao;
	
	@Autowired
	@Qualifier("v8_betta_dataItemDao")
	private DataItemDao mDataItemDao;

	@Autowired
	@Qualifier("v8_betta_validSetDao")
	private ValidSetDao mValidSetDao;

	@Autowired
	@Qualifier("v8_betta_validSetValueDao")
	private ValidSetValueDao mValidSetValueDao;

	// services
	
	@Autowired
	@Qualifier("v8_betta_DataflowService")
	private DataflowService mDataflowService;
	
	// Shared by flowFactory and structureBuilder, so both work against the same dataset service.
	@Autowired
	@Qualifier("v8_betta_DatasetService")
	private DatasetService mDatasetService;
	
	// Used only by dicBuilder.
	@Autowired
	@Qualifier("v8_betta_DataItemService")
	private DataItemService mDataItemService;
	
	// Given to both structureBuilder and dicBuilder.
	@Autowired
	@Qualifier("v8_betta_VersionHistoryService")
	private VersionHistoryService mVersionHistoryService;
	
	// Used only by structureBuilder.
	@Autowired
	@Qualifier("v8_betta_FlowRequirementService")
	private FlowRequirementService mFlowRequirementService;
	
	// bean namers and registerers
	
	
	@Bean(name = "v8_betta_daoBeanNamer")
	@Scope("singleton")
	public static DaoBeanNamer daoBeanNamer() {
		// As a static @Bean method it needs no instance of this class, so the namer can be built
		// before the autowired fields are filled. The qualifiers above fit the same pattern:
		// dataGroupDao in place of %s gives v8_betta_dataGroupDao.
		final DaoBeanNamer mBeanNamer = new DaoBeanNamer();
		mBeanNamer.setFormat("v8_betta_%s");
		return mBeanNamer;
	}

	// Uses the same v8_betta_%s format as the DAO namer, and adds a Betta prefix and an Impl
	// suffix that the DAO namer does not get.
	@Bean(name = "v8_betta_serviceBeanNamer")
	@Scope("singleton")
	public static ServiceBeanNamer serviceBeanNamer() {
		final ServiceBeanNamer mBeanNamer = new ServiceBeanNamer();
		mBeanNamer.setFormat("v8_betta_%s");
		mBeanNamer.setPrefix("Betta");
		mBeanNamer.setSuffix("Impl");
		return mBeanNamer;
	}
	
	@Bean(name = "v8_betta_daoRegisterer")
	@Scope("singleton")
	public static BettaDaoRegisterer daoRegisterer() {
		// The session factory is named here rather than passed as a reference. Because static
		// @Bean methods are not intercepted, the direct daoBeanNamer() call on the next line
		// builds a separate DaoBeanNamer with the same format, not the container's singleton.
		final BettaDaoRegisterer mBettaDaoRegisterer = new BettaDaoRegisterer();
		mBettaDaoRegisterer.setSessionFactoryName("v8_betta_sessionFactory");
		mBettaDaoRegisterer.setBeanNamer(daoBeanNamer());
		// An order of 10 against 20 on the service registerer ranks DAO registration ahead of
		// service registration wherever these registerers are sorted by order.
		mBettaDaoRegisterer.setOrder(10);
		return mBettaDaoRegisterer;
	}
	
	@Bean(name = "v8_betta_serviceRegisterer")
	@Scope("singleton")
	public static ServiceRegisterer serviceRegisterer() {
		// Declared as ServiceRegisterer but built as BettaServiceRegisterer, so the Betta-specific
		// setters are reachable here. It receives both namers, and as in daoRegisterer the direct
		// static calls give it namer instances of its own.
		final BettaServiceRegisterer mBettaServiceRegisterer = new BettaServiceRegisterer();
		mBettaServiceRegisterer.setServiceBeanNamer(serviceBeanNamer());
		mBettaServiceRegisterer.setDaoBeanNamer(daoBeanNamer());
		mBettaServiceRegisterer.setOrder(20);
		return mBettaServiceRegisterer;
	}

	// parser codes
	
	
	/**
	 * Returns the shared {@link BettaDefaultValidationOptions}, with the checksum
	 * option taken from the properties.
	 */
	@Bean(name = "v8_betta_ValidationOptions")
	@Scope("singleton")
	public BettaDefaultValidationOptions validationOptions() {
		final BettaDefaultValidationOptions mOptions = new BettaDefaultValidationOptions();
		// Read once, when the singleton is created, and every caller shares the resulting options
		// object.
		mOptions.setDoChecksum(mProperties.isDoChecksum());
		return mOptions;
	}
	
	
	/**
	 * Returns a new {@link ScrollableDataset} on each call. 
	 */
	@Bean(name = "v8_betta_ScrollableDataset")
	@Scope("prototype")
	public BettaScrollableDataset scrollableDataset() {
		return new BettaScrollableDataset();
	}
	
	
	/**
	 * Returns a new {@link ItemValidator} on each call.
	 */
	@Bean(name = "v8_betta_ItemValidator")
	@Scope("prototype")
	public ItemValidator itemValidator() {
		final BettaItemValidator mItemValidator = new BettaItemValidator();
		// errorHandler() is prototype-scoped, so this validator gets a handler of its own. Setting
		// FlowArea.BODY on it leaves the handler given to flowFactory or any other caller
		// unchanged.
		BettaErrorHandlerImpl errorHandler = errorHandler();
		errorHandler.setFlowArea(FlowArea.BODY);
		mItemValidator.setErrorHandler(errorHandler);
		return mItemValidator;
	}
	
	
	/**
	 * Returns a new {@link BettaFlowFactory} on each call. 
	 */
	@Bean(name = "v8_betta_FlowFactory")
	@Scope("prototype")
	public BettaFlowFactory flowFactory() {
		// The anonymous subclass makes each getScrollableDataset call go back through the
		// container, so every call yields a new BettaScrollableDataset instead of one held by the
		// factory.
		final BettaFlowFactory mFlowFactory = new BettaFlowFactoryImpl() {
			@Override
			public ScrollableDataset getScrollableDataset() {
				return scrollableDataset();
			}
		};
		// A separate handler from the item validator's, with no flow area set here.
		mFlowFactory.setErrorHandler(errorHandler());
		mFlowFactory.setDatasetService(mDatasetService);
		// Each new factory copies the allow-deleted-flows flag at the moment it is created.
		mFlowFactory.setAllowDeletedFlows(mProperties.isAllowDeletedFlows());
		return mFlowFactory;
	}
		
	
	/**
	 * Returns a new {@link BettaErrorHandlerImpl} on each call.
	 */
	@Bean(name = "v8_betta_ErrorHandler")
	@Scope("prototype")
	public BettaErrorHandlerImpl errorHandler() {
		final BettaErrorHandlerImpl mErrorHandler = new BettaErrorHandlerImpl();
		return mErrorHandler;
	}
	
	
	/**
	 * Returns a new {@link BettaHeaderParser} on each call.
	 */
	@Bean(name = "v8_betta_HeaderParser")
	@Scope("prototype")
	public BettaHeaderParser headerParser() {
		// Because headerDfg is prototype-scoped, each getHeaderDfg call returns a new
		// BettaHeaderDfg, so state on one header group does not carry into the next.
		final BettaHeaderParser mHeaderParser = new BettaHeaderParser() {
			@Override
			public BettaHeaderDfg getHeaderDfg() {
				return headerDfg();
			}
		};
		return mHeaderParser;
	}
	
	
	/**
	 * Returns a new {@link BettaFooterParser} on each call.
	 */
	@Bean(name = "v8_betta_FooterParser")
	@Scope("prototype")
	public BettaFooterParser footerParser() {
		final BettaFooterParser mFooterParser = new BettaFooterParser();
		return mFooterParser;
	
	}
	
	
	/**
	 * Returns a new {@link BettaHeaderDfg} on each call.
	 */
	@Bean(name = "v8_betta_HeaderDfg")
	@Scope("prototype")
	public BettaHeaderDfg headerDfg() {
		// The zone comes from an override instead of a setter, and it returns the injected GMT
		// zone on each call. dateTimeDi uses the same zone, while dateDi and ngcDateTimeDi use the
		// UK one.
		final BettaHeaderDfg mHeaderDfg = new BettaHeaderDfg() {
			@Override
			public DateTimeZone getTimeZone() {
				return mGmtTimeZone;
			}
		};
		return mHeaderDfg;
	}
	
	
	/**
	 * Returns a new {@link BettaFooterDfg} on each call.
	 */
	@Bean(name = "v8_betta_FooterDfg")
	@Scope("prototype")
	public BettaFooterDfg footerDfg() {
		// All footer groups share the singleton diFactory, yet that factory still creates a new
		// item on each request.
		final BettaFooterDfg mFooterDfg = new BettaFooterDfg();
		mFooterDfg.setDiFactory(diFactory());
		return mFooterDfg;
	}

	
	/**
	 * Returns the shared {@link BettaDiFactory}, which hands out new data items
	 * from this configuration.
	 */
	@Bean(name = "v8_betta_DiFactory")
	public BettaDiFactory diFactory() {
		final BettaDiFactory mDiFactory = new BettaDiFactory() {
			@Override
			public Di<?> getCodeDi() {
				return codeDi();
			}
			@Override
			public Di<?> getDateDi() {
				return dateDi();
			}
			@Override
			public Di<?> getDateTimeDi() {
				return dateTimeDi();
			}
			@Override
			public Di<?> getIndicatorDi() {
				return indicatorDi();
			}
			@Override
			public Di<?> getIntegerDi() {
				return integerDi();
			}
			@Override
			public Di<?> getMonetaryDi() {
				return monetaryDi();
			}
			@Override
			public Di<?> getNgcDateTimeDi() {
				return ngcDateTimeDi();
			}
			@Override
			public Di<?> getRealDi() {
				return realDi();
			}
			@Override
			public Di<?> getStringDi() {
				return stringDi();
			}
			@Override
			public Di<?> getTextDi() {
				return textDi();
			}
			@Override
			public Di<?> getWholesaleEnergyDi() {
				return wholesaleEnergyDi();
			}
		};
		return mDiFactory;
	}



	
	/**
	 * Returns a new {@link BettaRecordParser} on each call.
	 */
	@Bean(name = "v8_betta_RecordParser")
	@Scope("prototype")
	public BettaRecordParser recordParser() {
		// getRecord calls record(), so each call yields a new BettaRecord. The tokenizer, by
		// contrast, is set once, giving each parser a single BettaTokenizer of its own.
		final BettaRecordParser mRecordParser = new BettaRecordParser() {
			@Override
			public Record getRecord() {
				return record();
			}
		};
		mRecordParser.setTokenizer(tokenizer());
		return mRecordParser;
	}
	
	
	/**
	 * Returns the shared {@link DfgLoader}.
	 */
	@Bean(name = "v8_betta_DfgLoader")
	public DfgLoader dfgLoader() {
		// The loader itself is shared, but getDfg calls the prototype dfg(), so each call returns
		// a new, empty Dfg.
		final DfgLoader mDfgLoader = new DfgLoader() {
			@Override
			public Dfg getDfg() {
				return dfg();
			}
		};
		mDfgLoader.setDataGroupConditionDao(mDataGroupConditionDao);
		mDfgLoader.setDataGroupDao(mDataGroupDao);
		mDfgLoader.setDataGroupXRefDao(mDataGroupXRefDao);
		mDfgLoader.setDiLoader(diLoader());
		mDfgLoader.setRangeParser(rangeParser());
		return mDfgLoader;
	}
			
	
	/**
	 * Returns a new {@link Dfg} on each call.
	 */
	@Bean(name = "v8_betta_Dfg")
	@Scope("prototype")
	public Dfg dfg() {
		return new Dfg();
	}
	
	
	/**
	 * Returns the shared {@link RangeParser}.
	 */
	@Bean(name = "v8_betta_RangeParser")
	public RangeParser rangeParser() {
		return new RangeParser();
	}
	

	/**
	 * Returns the shared {@link BettaDiLoader}.
	 */
	@Bean(name = "v8_betta_DiLoader")
	public BettaDiLoader diLoader() {
		final BettaDiLoader mDiLoader = new BettaDiLoader();
		mDiLoader.setDataGroupItemDao(mDataGroupItemDao);
		mDiLoader.setDataItemDao(mDataItemDao);
		mDiLoader.setValidSetDao(mValidSetDao);
		mDiLoader.setValidSetValueDao(mValidSetValueDao);
		// This is the same singleton factory that footerDfg receives, so loaded items and footer
		// items come from the same prototype methods.
		mDiLoader.setFactory(diFactory());
		return mDiLoader;
	}
	
	
	/**
	 * Returns a new {@link BettaDataset} on each call.
	 */
	@Bean(name = "v8_betta_Dataset")
	@Scope("prototype")
	public BettaDataset dataset() {
		// Header and footer groups are fetched fresh through the overrides on every call. The
		// record parser, however, is set once here and held by this dataset.
		final BettaDataset mDataset = new BettaDataset() {
			@Override
			public BettaHeaderDfg getHeaderDfg() {
				return headerDfg();
			}
			@Override
			public BettaFooterDfg getFooterDfg() {
				return footerDfg();
			}
		};
		mDataset.setRecordParser(recordParser());
		return mDataset;
	}

	
	/**
	 * Returns a new {@link DateValidator} on each call.
	 */
	@Bean(name = "v8_betta_DateValidator")
	@Scope("prototype")
	public DateValidator dateValidator() {
		// Time zone and year range are read from the properties on every call. dateDi, by
		// contrast, takes the injected UK zone.
		final DateValidator mDateValidator = new DateValidator();
		mDateValidator.setTimeZone(mProperties.getTimeZone());
		mDateValidator.setStartYear(mProperties.getStartYear());
		mDateValidator.setEndYear(mProperties.getEndYear());
		return mDateValidator;
	}
		
	
	/**
	 * Returns a new {@link BettaRecord} on each call.
	 */
	@Bean(name = "v8_betta_Record")
	@Scope("prototype")
	public BettaRecord record() {
		return new BettaRecord();
	}
	
	
	/**
	 * Returns a new {@link BettaCodeDi} on each call. 
	 */
	@Bean(name = "v8_betta_CodeDi")
	@Scope("prototype")
	public BettaCodeDi codeDi() {
		return new BettaCodeDi();
	}
	
	
	/**
	 * Returns a new {@link BettaDateDi} on each call.
	 */
	@Bean(name = "v8_betta_DateDi")
	@Scope("prototype")
	public BettaDateDi dateDi() {
		final BettaDateDi mDateDi = new BettaDateDi();
		mDateDi.setTimeZone(mUkTimeZone);
		return mDateDi;
	}
	
	
	/**
	 * Returns a new {@link BettaDateTimeDi} on each call, using the GMT time zone.
	 * 
	 * @return A timezone adapted BettaDateTimeDi 
	 */
	@Bean(name = "v8_betta_DateTimeDi")
	@Scope("prototype")
	public BettaDateTimeDi dateTimeDi() {
		final BettaDateTimeDi mDateTimeDi = new BettaDateTimeDi();
		mDateTimeDi.setTimeZone(mGmtTimeZone);
		return mDateTimeDi;
	}
	
	
	/**
	 * Returns a new {@link BettaIndicatorDi} on each call.
	 */
	@Bean(name = "v8_betta_IndicatorDi")
	@Scope("prototype")
	public BettaIndicatorDi indicatorDi() {
		return new BettaIndicatorDi();
	}


	/**
	 * Returns a new {@link BettaIntegerDi} on each call.
	 */
	@Bean(name = "v8_betta_IntegerDi")
	@Scope("prototype")
	public BettaIntegerDi integerDi() {
		return new BettaIntegerDi();
	}

	
	/**
	 * Returns a new {@link BettaMonetaryDi} on each call.
	 */
	@Bean(name = "v8_betta_MonetaryDi")
	@Scope("prototype")
	public BettaMonetaryDi monetaryDi() {
		return new BettaMonetaryDi();
	}
	
	
	/**
	 * Returns a new {@link BettaNgcDateTimeDi} on each call, using the UK time zone.
	 */
	@Bean(name = "v8_betta_NgcDateTimeDi")
	@Scope("prototype")
	public BettaNgcDateTimeDi ngcDateTimeDi() {
		final BettaNgcDateTimeDi mNgcDateTimeDi = new BettaNgcDateTimeDi();
		mNgcDateTimeDi.setTimeZone(mUkTimeZone);
		return mNgcDateTimeDi;
	}

	
	/**
	 * Returns a new {@link BettaRealDi} on each call.
	 */
	@Bean(name = "v8_betta_RealDi")
	@Scope("prototype")
	public BettaRealDi realDi() {
		final BettaRealDi mRealDi = new BettaRealDi();
		// The flag is read for each new instance, so every real item reflects the property value
		// at its creation.
		mRealDi.setPragmaticValidation(mProperties.isPragmaticValidation());
		return mRealDi;
	}
	
	
	/**
	 * Returns a new {@link BettaStringDi} on each call.
	 */
	@Bean(name = "v8_betta_StringDi")
	@Scope("prototype")
	public BettaStringDi stringDi() {
		return new BettaStringDi();
	}
	
	
	/**
	 * Returns a new {@link BettaTextDi} on each call.
	 */
	@Bean(name = "v8_betta_TextDi")
	@Scope("prototype")
	public BettaTextDi textDi() {
		return new BettaTextDi();
	}
		

	/**
	 * Returns a new {@link BettaWholesaleEnergyDi} on each call.
	 */
	@Bean(name = "v8_betta_WholesaleEnergyDi")
	@Scope("prototype")
	public BettaWholesaleEnergyDi wholesaleEnergyDi() {
		return new BettaWholesaleEnergyDi();
	}
	
	
	/**
	 * Returns the shared {@link DefaultItemFormatter}.
	 */
	@Bean(name = "v8_betta_ItemFormatter")
	@Scope("singleton")
	public DefaultItemFormatter itemFormatter() {
		return new DefaultItemFormatter();
	}
	
	
	/**
	 * Returns the shared {@link DefaultFlowFormatter}.
	 */
	@Bean(name = "v8_betta_FlowFormatter")
	@Scope("singleton")
	public DefaultFlowFormatter flowFormatter() {
		return new DefaultFlowFormatter();
	}
	
	
	/**
	 * Returns the shared {@link BettaFormatterFactory}, which hands out a new
	 * formatter on each request.
	 */
	@Bean(name = "v8_betta_FormatterFactory")
	@Scope("singleton")	
	public BettaFormatterFactory formatterFactory() {
		// This factory is a singleton, but getBettaFormatter calls the prototype formatter(), so
		// each request gets a formatter with its own new header and footer groups.
		final BettaFormatterFactory mBettaFormatterFactory = new BettaFormatterFactory() {
			@Override
			public FlowFormatter getBettaFormatter() {
				return formatter();
			}
		};
		return mBettaFormatterFactory;
	}
	
	
	/**
	 * Returns a new {@link BettaFormatterImpl} on each call.
	 */
	@Bean(name = "v8_betta_Formatter")
	@Scope("prototype")	
	public BettaFormatter formatter() {
		final BettaFormatter mBettaFormatter = new BettaFormatterImpl();
		mBettaFormatter.setFooterDfg(footerDfg());
		mBettaFormatter.setHeaderDfg(headerDfg());
		return mBettaFormatter;
	}
	
	
	/**
	 * Returns the shared {@link BettaStructureBuilder}.
	 */
	@Bean(name = "v8_betta_StructureBuilder")
	public BettaStructureBuilder structureBuilder() {
		// Shares the singleton flowFormatter with flowLister and the singleton itemFormatter with
		// dicBuilder.
		final BettaStructureBuilder mBettaStructureBuilder = new BettaStructureBuilder();
		mBettaStructureBuilder.setFlowFormatter(flowFormatter());
		mBettaStructureBuilder.setItemFormatter(itemFormatter());
		mBettaStructureBuilder.setDatasetService(mDatasetService);
		mBettaStructureBuilder.setVersionHistoryService(mVersionHistoryService);
		mBettaStructureBuilder.setFlowRequirementService(mFlowRequirementService);
		return mBettaStructureBuilder;
	}
	
	
	/**
	 * Returns the shared {@link BettaDicBuilder}.
	 */
	@Bean(name = "v8_betta_DicBuilder")
	public BettaDicBuilder dicBuilder() {
		final BettaDicBuilder mBettaDicBuilder = new BettaDicBuilder();
		mBettaDicBuilder.setItemFormatter(itemFormatter());
		mBettaDicBuilder.setDataItemService(mDataItemService);
		mBettaDicBuilder.setVersionHistoryService(mVersionHistoryService);
		return mBettaDicBuilder;
	}
	
	
	/**
	 * Returns the shared {@link BettaFlowLister}.
	 */
	@Bean(name = "v8_betta_FlowLister")
	public BettaFlowLister flowLister()  {
		final BettaFlowLister mFlowLister = new BettaFlowLister();
		mFlowLister.setDataflowService(mDataflowService);
		// The shared flow formatter also serves as the flow name formatter here; it is the same
		// instance structureBuilder holds.
		mFlowLister.setFlowNameFormatter(flowFormatter());
		return mFlowLister;
	}	

	
	// Prototype-scoped, so each recordParser call receives a tokenizer of its own.
	@Bean(name = "v8_betta_Tokenizer")
	@Scope("prototype")
	public BettaTokenizer tokenizer() {
		return new BettaTokenizer();
	}

	// Prototype-scoped, so each lookup by name or type yields a new
	// BettaFlowParserFormfillXmlImpl.
	@Bean(name = "v8_betta_FlowParser")
	@Scope("prototype")
	public BettaFlowParserFormfillXmlImpl flowParser() {
		return new BettaFlowParserFormfillXmlImpl();
	}
}
