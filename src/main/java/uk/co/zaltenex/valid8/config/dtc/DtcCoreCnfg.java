/*
 * Spring Java configuration that wires up the DTC validation components from DAOs and services
 * injected under v8_dtc_ qualifiers and from flags read out of DtcProperties. Static bean methods
 * set up the DAO and service bean namers and registerers. Instance bean methods build parsers,
 * datasets, data format groups, data items, checksums, formatters and structure builders. Many of
 * these are prototypes. Singleton factories and parsers are anonymous subclasses whose getters
 * call prototype bean methods through the configuration proxy, so each getter call yields a new
 * instance. Transaction management is enabled here, and XrefRuleCnfg's beans join the same
 * context.
 */
package uk.co.zaltenex.valid8.config.dtc;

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
import uk.co.zaltenex.valid8.dao.MddValidSetValueDao;
import uk.co.zaltenex.valid8.dao.ValidSetDao;
import uk.co.zaltenex.valid8.dao.ValidSetValueDao;
import uk.co.zaltenex.valid8.dao.dtc.DtcDaoRegisterer;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.dtc.DtcFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.dtc.DtcFormatterFactory;
import uk.co.zaltenex.valid8.formatter.dtc.VariableFormatter;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.SpecialRule;
import uk.co.zaltenex.valid8.model.condition.RangeParser;
import uk.co.zaltenex.valid8.model.date.DateValidator;
import uk.co.zaltenex.valid8.model.dtc.DtcAmbientTemperatureDi;
import uk.co.zaltenex.valid8.model.dtc.DtcCodeDi;
import uk.co.zaltenex.valid8.model.dtc.DtcConsumerEnergyDi;
import uk.co.zaltenex.valid8.model.dtc.DtcDataset;
import uk.co.zaltenex.valid8.model.dtc.DtcDateDi;
import uk.co.zaltenex.valid8.model.dtc.DtcDateTimeDi;
import uk.co.zaltenex.valid8.model.dtc.DtcDiFactory;
import uk.co.zaltenex.valid8.model.dtc.DtcEffectiveDateDi;
import uk.co.zaltenex.valid8.model.dtc.DtcFixedFooterDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcFixedHeaderDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcFixedTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcFlowRoleRule;
import uk.co.zaltenex.valid8.model.dtc.DtcIdentifierDi;
import uk.co.zaltenex.valid8.model.dtc.DtcIndicatorDi;
import uk.co.zaltenex.valid8.model.dtc.DtcIntegerDi;
import uk.co.zaltenex.valid8.model.dtc.DtcMeterValueDi;
import uk.co.zaltenex.valid8.model.dtc.DtcMonetaryDi;
import uk.co.zaltenex.valid8.model.dtc.DtcParticipantRoleRule;
import uk.co.zaltenex.valid8.model.dtc.DtcPoolFooterDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcPoolHeaderDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcPoolTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcPoolTransferHeaderDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcRealDi;
import uk.co.zaltenex.valid8.model.dtc.DtcRecord;
import uk.co.zaltenex.valid8.model.dtc.DtcRunNumberDi;
import uk.co.zaltenex.valid8.model.dtc.DtcShortDescriptionDi;
import uk.co.zaltenex.valid8.model.dtc.DtcStringDi;
import uk.co.zaltenex.valid8.model.dtc.DtcTextDi;
import uk.co.zaltenex.valid8.model.dtc.DtcTimeDi;
import uk.co.zaltenex.valid8.model.dtc.DtcTimestampDi;
import uk.co.zaltenex.valid8.model.dtc.DtcVariableFooterDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcVariableHeaderDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcVariableTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcWholesaleEnergyDi;
import uk.co.zaltenex.valid8.parser.CheckSum;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.parser.ScrollableDataset;
import uk.co.zaltenex.valid8.parser.dtc.DtcCheckSumFactory;
import uk.co.zaltenex.valid8.parser.dtc.DtcCheckSumFactoryImpl;
import uk.co.zaltenex.valid8.parser.dtc.DtcDefaultValidationOptions;
import uk.co.zaltenex.valid8.parser.dtc.DtcErrorHandlerImpl;
import uk.co.zaltenex.valid8.parser.dtc.DtcFlowFactory;
import uk.co.zaltenex.valid8.parser.dtc.DtcFlowFactoryImpl;
import uk.co.zaltenex.valid8.parser.dtc.DtcFooterParser;
import uk.co.zaltenex.valid8.parser.dtc.DtcHeaderParser;
import uk.co.zaltenex.valid8.parser.dtc.DtcItemValidator;
import uk.co.zaltenex.valid8.parser.dtc.DtcRecordParser;
import uk.co.zaltenex.valid8.parser.dtc.DtcScrollableDataset;
import uk.co.zaltenex.valid8.parser.dtc.PoolCheckSum;
import uk.co.zaltenex.valid8.parser.dtc.PoolTransferCheckSum;
import uk.co.zaltenex.valid8.parser.dtc.UserFixedCheckSum;
import uk.co.zaltenex.valid8.parser.dtc.UserVariableCheckSum;
import uk.co.zaltenex.valid8.service.DataItemService;
import uk.co.zaltenex.valid8.service.DataflowService;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.service.DfgLoader;
import uk.co.zaltenex.valid8.service.FlowRequirementService;
import uk.co.zaltenex.valid8.service.FlowRoleService;
import uk.co.zaltenex.valid8.service.ParticipantRoleService;
import uk.co.zaltenex.valid8.service.ServiceBeanNamer;
import uk.co.zaltenex.valid8.service.ServiceRegisterer;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.service.dtc.DtcDiLoader;
import uk.co.zaltenex.valid8.service.dtc.DtcFlowFormatter;
import uk.co.zaltenex.valid8.service.dtc.DtcItemFormatter;
import uk.co.zaltenex.valid8.service.dtc.DtcServiceRegisterer;
import uk.co.zaltenex.valid8.structure.dtc.DtcDicBuilder;
import uk.co.zaltenex.valid8.structure.dtc.DtcFlowLister;
import uk.co.zaltenex.valid8.structure.dtc.DtcStructureBuilder;

@Configuration
@Component
@EnableTransactionManagement(mode = AdviceMode.PROXY, order = 10, proxyTargetClass = false)
@Import(XrefRuleCnfg.class)
public class DtcCoreCnfg {

	// configuration properties
	@Autowired
	@Qualifier(value = "v8_dtc_properties")
	private DtcProperties mProperties;

	/**
	 * These three DAOs go only to dfgLoader. Their qualifiers, like every DAO qualifier here,
	 * follow the v8_dtc_%s format set on the DAO bean namer below.
	 */
	@Autowired
	@Qualifier(value = "v8_dtc_dataGroupConditionDao")
	public DataGroupConditionDao mDataGroupConditionDao;

	@Autowired
	@Qualifier(value = "v8_dtc_dataGroupDao")
	public DataGroupDao mDataGroupDao;

	@Autowired
	@Qualifier(value = "v8_dtc_dataGroupXRefDao")
	public DataGroupXRefDao mDataGroupXRefDao;

	/**
	 * These five DAOs go only to diLoader, which uses them to load data item contents and valid
	 * set values.
	 */
	@Autowired
	@Qualifier(value = "v8_dtc_dataGroupItemDao")
	private DataGroupItemDao mDataGroupItemDao;

	@Autowired
	@Qualifier(value = "v8_dtc_dataItemDao")
	private DataItemDao mDataItemDao;

	@Autowired
	@Qualifier(value = "v8_dtc_validSetDao")
	private ValidSetDao mValidSetDao;

	@Autowired
	@Qualifier(value = "v8_dtc_validSetValueDao")
	private ValidSetValueDao mValidSetValueDao;

	@Autowired
	@Qualifier(value = "v8_dtc_mddValidSetValueDao")
	private MddValidSetValueDao mMddValidSetValueDao;

	/**
	 * The services are not called in this class. Each one is passed on to a builder, the lister or
	 * a role rule below. Field injection happens after construction, so only the instance bean
	 * methods read these fields. The static ones never touch them.
	 */
	@Autowired
	@Qualifier(value = "v8_dtc_DataflowService")
	private DataflowService mDataflowService;

	@Autowired
	@Qualifier(value = "v8_dtc_DatasetService")
	private DatasetService mDatasetService;

	@Autowired
	@Qualifier(value = "v8_dtc_DataItemService")
	private DataItemService mDataItemService;

	@Autowired
	@Qualifier(value = "v8_dtc_VersionHistoryService")
	private VersionHistoryService mVersionHistoryService;

	@Autowired
	@Qualifier(value = "v8_dtc_FlowRequirementService")
	private FlowRequirementService mFlowRequirementService;

	@Autowired
	@Qualifier(value = "v8_dtc_ParticipantRoleService")
	private ParticipantRoleService mParticipantRoleService;

	@Autowired
	@Qualifier(value = "v8_dtc_FlowRoleService")
	private FlowRoleService mFlowRoleService;

	// dtc specific daoBeanNamer
	@Bean(name="v8_dtc_daoBeanNamer")
	@Scope("singleton")
	public static DaoBeanNamer daoBeanNamer() {
		// Being static, this bean method can run without the configuration instance or its
		// autowired fields. Static methods bypass the proxy, though, so the direct calls to
		// daoBeanNamer() in the registerers below each build a separate DaoBeanNamer rather than
		// receiving this registered one. Every copy carries the same format, so they agree.
		DaoBeanNamer beanNamer = new DaoBeanNamer();
		// The %s slot takes a base name. The DAO qualifiers injected above, such as
		// v8_dtc_dataItemDao, match this pattern.
		beanNamer.setFormat("v8_dtc_%s");
		return beanNamer;
	}

	// dtc specific serviceBeanNamer
	@Bean(name="v8_dtc_serviceBeanNamer")
	@Scope("singleton")
	public static ServiceBeanNamer serviceBeanNamer() {
		// This uses the same v8_dtc_%s format as the DAO namer, and the injected service
		// qualifiers such as v8_dtc_DataflowService fit it. Prefix and suffix are extra settings
		// handed to the namer.
		ServiceBeanNamer serviceBeanNamer = new ServiceBeanNamer();
		serviceBeanNamer.setFormat("v8_dtc_%s");
		serviceBeanNamer.setPrefix("Dtc");
		serviceBeanNamer.setSuffix("Impl");
		return serviceBeanNamer;
	}

	// dtc specific daoRegisterer
	@Bean(name="v8_dtc_daoRegisterer")
	@Scope("singleton")
	public static DtcDaoRegisterer daoRegisterer() {
		DtcDaoRegisterer daoRegisterer = new DtcDaoRegisterer();
		// The session factory is referred to by bean name only, so renaming the
		// v8_dtc_sessionFactory bean means changing this string too.
		daoRegisterer.setSessionFactoryName("v8_dtc_sessionFactory");
		daoRegisterer.setBeanNamer(daoBeanNamer());
		// The DAO registerer gets order 10 and the service registerer gets 20, giving the DAO
		// registerer the lower order value.
		daoRegisterer.setOrder(10);
		return daoRegisterer;
	}

	// dtc specific serviceRegisterer
	@Bean(name="v8_dtc_serviceRegisterer")
	@Scope("singleton")
	public static ServiceRegisterer serviceRegisterer() {
		// The declared return type is the general ServiceRegisterer, but the object built is the
		// DTC subclass. It gets its own fresh copies of both namers because these are static
		// calls.
		DtcServiceRegisterer serviceRegisterer = new DtcServiceRegisterer();
		serviceRegisterer.setServiceBeanNamer(serviceBeanNamer());
		serviceRegisterer.setDaoBeanNamer(daoBeanNamer());
		serviceRegisterer.setOrder(20);
		return serviceRegisterer;
	}


	/**
	 * Injected singleton validation options, set from the configuration
	 * properties.
	 */

	@Bean(name="v8_dtc_ValidationOptions")
	@Scope("singleton")
	public DtcDefaultValidationOptions validationOptions() {
		// This is a singleton, so every flag is copied from the properties once, when the bean is
		// first created. Every bean injecting it shares these settings, and property changes made
		// after that point are not seen.
		DtcDefaultValidationOptions vo = new DtcDefaultValidationOptions();

		// set options
		vo.setDoChecksum(mProperties.isDoChecksum());
		// The same lenient footer property also configures the three footer dfgs below, which
		// keeps the option and the dfgs in step.
		vo.setDoLenientFooterChecks(mProperties.isDoLenientFooterChecks());
		// The soft footer property is what feeds the flow count check setting.
		vo.setDoSoftFooterFlowCountCheck(mProperties.isDoSoftFooter());
		vo.setDoTestFlagCheck(mProperties.isDoTestFlagCheck());
		vo.setDoPoolChecksumCheck(mProperties.isDoPoolChecksumCheck());
		vo.setDoParticipantRoleCheck(mProperties.isDoParticipantRoleCheck());
		vo.setDoHubRoleCheck(mProperties.isDoHubRoleCheck());
		vo.setDoHierarchyCheck(mProperties.isDoHierarchyCheck());
		vo.setDoFlowRoleRoleCheck(mProperties.isDoFlowRoleRoleCheck());

		return vo;
	}


	/**
	 * Injected scrollable dataset bean.
	 */

	@Bean(name="v8_dtc_ScrollableDataset")
	@Scope("prototype")
	public DtcScrollableDataset scrollableDataset() {
		// This is a prototype, so each request builds a new dataset. The flow factory's
		// getScrollableDataset override relies on that.
		return new DtcScrollableDataset();
	}

	/**
	 * Item validator.
	 */

	@Bean(name="v8_dtc_ItemValidator")
	@Scope("prototype")
	public ItemValidator itemValidator() {
		DtcItemValidator validator = new DtcItemValidator();
		// errorHandler is a prototype, so each validator gets its own handler, separate from the
		// handler given to each flow factory.
		validator.setErrorHandler(errorHandler());
		return validator;
	}

	@Bean(name="v8_dtc_FlowFactory")
	@Scope("prototype")
	public DtcFlowFactory flowFactory() {
		// The anonymous override sends getScrollableDataset through the configuration proxy to the
		// prototype bean. Each call therefore returns a new DtcScrollableDataset instead of one
		// held instance.
		DtcFlowFactory factory = new DtcFlowFactoryImpl() {

			@Override
			public ScrollableDataset getScrollableDataset() {
				return scrollableDataset();
			}
		};
		factory.setErrorHandler(errorHandler());
		factory.setDatasetService(mDatasetService);
		// Whether deleted flows are accepted is read from the properties each time a factory is
		// built.
		factory.setAllowDeletedFlows(mProperties.isAllowDeletedFlows());
		return factory;
	}

	/**
	 * Checksum factory bean.
	 */

	@Bean(name="v8_dtcCheckSumFactory")
	@Scope("singleton")
	public DtcCheckSumFactory checksumFactory() {
		// This factory is a singleton, but each of its four getters calls a prototype checksum
		// bean. No two calls, even from the same caller, receive the same checksum object.
		return new DtcCheckSumFactoryImpl() {

			@Override
			public CheckSum getVariableCheckSum() {
				return variableChecksum();
			}

			@Override
			public CheckSum getFixedCheckSum() {
				return fixedCheckSum();
			}

			@Override
			public CheckSum getPoolCheckSum() {
				return poolCheckSum();
			}
			
			@Override
			public CheckSum getPoolTransferCheckSum() {
				return poolTransferCheckSum();
			}
		};
	}

	/**
	 * Error handler bean.
	 */

	@Bean(name="v8_dtc_ErrorHandler")
	@Scope("prototype")
	public DtcErrorHandlerImpl errorHandler() {
		// As a prototype, every bean method that calls this gets a distinct handler. Errors
		// recorded on one handler are not on another.
		return new DtcErrorHandlerImpl();
	}

	/**
	 * Header parser.
	 */

	@Bean(name="v8_dtc_HeaderParser")
	@Scope("prototype")
	public DtcHeaderParser headerParser() {
		// Each getter call on the returned parser builds a new dfg or tokenizer through the proxy,
		// and the parser itself is a prototype. The pool transfer header dfg is not among its
		// getters.
		return new DtcHeaderParser() {

			@Override
			public DtcFixedHeaderDfg getFixedHeaderDfg() {
				return fixedHeaderDfg();
			}

			@Override
			public DtcPoolHeaderDfg getPoolHeaderDfg() {
				return poolHeaderDfg();
			}

			@Override
			public DtcVariableHeaderDfg getVariableHeaderDfg() {
				return variableHeaderDfg();
			}

			@Override
			public DtcFixedTokenizer getFixedTokenizer() {
				return fixedTokenizer();
			}

			@Override
			public DtcPoolTokenizer getPoolTokenizer() {
				return poolTokenizer();
			}

			@Override
			public DtcVariableTokenizer getVariableTokenizer() {
				return variableTokenizer();
			}
		};
	}

	/**
	 * Footer parser.
	 */

	@Bean(name="v8_dtc_FooterParser")
	@Scope("prototype")
	public DtcFooterParser footerParser() {
		return new DtcFooterParser();
	}

	/**
	 * Injected prototype header data format group instances.
	 */

	@Bean(name="v8_dtcVariableHeaderDfg")
	@Scope("prototype")
	public DtcVariableHeaderDfg variableHeaderDfg() {
		// The strict validation flag is copied when the dfg is created. All four header dfgs read
		// this same property, so they always start with the same strictness.
		DtcVariableHeaderDfg vhdfg = new DtcVariableHeaderDfg();
		vhdfg.setStrictDtcValidation(mProperties.isStrictValidation());
		return vhdfg;
	}

	@Bean(name="v8_dtcFixedHeaderDfg")
	@Scope("prototype")
	public DtcFixedHeaderDfg fixedHeaderDfg() {
		DtcFixedHeaderDfg fhdfg = new DtcFixedHeaderDfg();
		fhdfg.setStrictDtcValidation(mProperties.isStrictValidation());
		return fhdfg;
	}

	@Bean(name="v8_dtcPoolHeaderDfg")
	@Scope("prototype")
	public DtcPoolHeaderDfg poolHeaderDfg() {
		DtcPoolHeaderDfg phdfg = new DtcPoolHeaderDfg();
		phdfg.setStrictDtcValidation(mProperties.isStrictValidation());
		return phdfg;
	}

	/**
	 * Unlike the other header dfgs, this one is not reachable through the header parser. In this
	 * class only the dataset's getPoolTransferHeaderDfg calls it.
	 */
	@Bean(name="v8_dtcPoolTransferHeaderDfg")
	@Scope("prototype")
	public DtcPoolTransferHeaderDfg poolTransferHeaderDfg() {
		DtcPoolTransferHeaderDfg ptdfg = new DtcPoolTransferHeaderDfg();
		ptdfg.setStrictDtcValidation(mProperties.isStrictValidation());
		return ptdfg;
	}

	/**
	 * Injected prototype footer data format group instances.
	 */

	@Bean(name="v8_dtcVariableFooterDfg")
	@Scope("prototype")
	public DtcVariableFooterDfg variableFooterDfg() {
		// The lenient footer flag comes from the same property as the validation options' lenient
		// footer check, and all three footer dfgs share it.
		DtcVariableFooterDfg vfdfg = new DtcVariableFooterDfg();
		vfdfg.setDoLenientFooter(mProperties.isDoLenientFooterChecks());
		return vfdfg;
	}

	@Bean(name="v8_dtcFixedFooterDfg")
	@Scope("prototype")
	public DtcFixedFooterDfg fixedFooterDfg() {
		DtcFixedFooterDfg ffdfg = new DtcFixedFooterDfg();
		ffdfg.setDoLenientFooter(mProperties.isDoLenientFooterChecks());
		return ffdfg;
	}

	@Bean(name="v8_dtcPoolFooterDfg")
	@Scope("prototype")
	public DtcPoolFooterDfg poolFooterDfg() {
		DtcPoolFooterDfg pfdfg = new DtcPoolFooterDfg();
		pfdfg.setDoLenientFooter(mProperties.isDoLenientFooterChecks());
		return pfdfg;
	}

	/**
	 * Injected factory bean to instantiate preconfigured data items.
	 */

	@Bean(name="v8_dtc_DiFactory")
	public DtcDiFactory diFactory() {
		// There is no @Scope here, so this factory is a singleton. Each getter delegates to a
		// prototype data item bean, so every call yields a new, unshared data item. diLoader
		// receives this one factory.
		return new DtcDiFactory() {

			@Override
			public Di<?> getAmbientTemperatureDi() {
				return ambientTemperatureDi();
			}

			@Override
			public Di<?> getCodeDi() {
				return codeDi();
			}

			@Override
			public Di<?> getConsumerEnergyDi() {
				return consumerEnergyDi();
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
			public Di<?> getEffectiveDateDi() {
				return effectiveDateDi();
			}

			@Override
			public Di<?> getIdentifierDi() {
				return identifierDi();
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
			public Di<?> getMeterValueDi() {
				return meterValueDi();
			}

			@Override
			public Di<?> getMonetaryDi() {
				return monetaryDi();
			}

			@Override
			public Di<?> getRealDi() {
				return realDi();
			}

			@Override
			public Di<?> getRunNumberDi() {
				return runNumberDi();
			}

			@Override
			public Di<?> getShortDescriptionDi() {
				return shortDescriptionDi();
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
			public Di<?> getTimeDi() {
				return timeDi();
			}

			@Override
			public Di<?> getTimestampDi() {
				return timestampDi();
			}

			@Override
			public Di<?> getWholesaleEnergyDi() {
				return wholesaleEnergyDi();
			}
		};
	}

	/**
	 * Injected record parser bean.
	 */

	@Bean(name="v8_dtc_RecordParser")
	@Scope("prototype")
	public DtcRecordParser recordParser() {
		// getRecord returns a new DtcRecord for every call. The tokenizers, by contrast, are set
		// once below, so all records handled by one parser share that parser's three tokenizers.
		DtcRecordParser recordParser = new DtcRecordParser() {

			@Override
			public Record getRecord() {
				return record();
			}
		};
		// Each tokenizer bean is a prototype, so this parser's tokenizers are separate objects
		// from those the header parser's getters return.
		recordParser.setVariableTokenizer(variableTokenizer());
		recordParser.setFixedTokenizer(fixedTokenizer());
		recordParser.setPoolTokenizer(poolTokenizer());
		return recordParser;
	}


	/**
	 * Singleton participant role rule
	 */

	@Bean(name="v8_dtcParticipantRoleRule")
	@Scope("singleton")
	public DtcParticipantRoleRule participantRoleRule() {
		// This is a singleton, so every dataset's getParticipantRoleRule hands back this same rule
		// with its participant role service.
		DtcParticipantRoleRule rule = new DtcParticipantRoleRule();
		rule.setParticipantRoleService(mParticipantRoleService);
		return rule;
	}


	/**
	 * Singleton flow role rule
	 */

	@Bean(name="v8_dtcFlowRoleRule")
	@Scope("singleton")
	public DtcFlowRoleRule flowRoleRule() {
		// Like the participant role rule, this single instance is shared by every dataset through
		// getFlowRoleRule.
		DtcFlowRoleRule rule = new DtcFlowRoleRule();
		rule.setFlowRoleService(mFlowRoleService);
		return rule;
	}


	/**
	 * Output flow formatter.
	 */

	@Bean(name="v8_dtc_FlowFormatter")
	@Scope("singleton")
	public DtcFlowFormatter flowFormatter() {
		// This is a singleton, so the structure builder's flow formatter and the flow lister's
		// name formatter are the same object.
		return new DtcFlowFormatter();
	}

	/**
	 * Output item formatter.
	 */

	@Bean(name="v8_dtc_ItemFormatter")
	@Scope("singleton")
	public DtcItemFormatter itemFormatter() {
		// One instance is shared by the structure builder and the dic builder.
		return new DtcItemFormatter();
	}


	/**
	 * Data format group loader. Loads dfg contents from data group data (items).
	 */

	@Bean(name="v8_dtc_DfgLoader")
	public DfgLoader dfgLoader() {
		// With no @Scope the loader is a singleton. Its getDfg override calls the prototype dfg
		// bean, so each call yields an empty new Dfg for the loader to fill.
		DfgLoader loader = new DfgLoader() {

			@Override
			public Dfg getDfg() {
				return dfg();
			}
		};
		loader.setDataGroupConditionDao(mDataGroupConditionDao);
		loader.setDataGroupDao(mDataGroupDao);
		loader.setDataGroupXRefDao(mDataGroupXRefDao);
		// diLoader() and rangeParser() are default-scope singletons reached through the proxy. The
		// loader therefore holds the same instances that are registered as v8_dtc_DiLoader and
		// v8_dtc_RangeParser.
		loader.setDiLoader(diLoader());
		loader.setRangeParser(rangeParser());
		return loader;
	}

	/**
	 * Prototype data format group bean, filled by the dfg loader.
	 */

	@Bean(name="v8_dtc_Dfg")
	@Scope("prototype")
	public Dfg dfg() {
		// This is a prototype, so each dfg the loader fills is a separate object.
		return new Dfg();
	}

	/**
	 * Range parser
	 */

	@Bean(name="v8_dtc_RangeParser")
	public RangeParser rangeParser() {
		// This is a default-scope singleton, shared by every caller including the dfg loader.
		return new RangeParser();
	}

	/**
	 * Data item loader. Loads data item contents through the data item and
	 * valid set daos.
	 */

	@Bean(name="v8_dtc_DiLoader")
	public DtcDiLoader diLoader() {
		// The factory set here is the singleton diFactory, whose getters produce a new prototype
		// data item on every call.
		DtcDiLoader loader = new DtcDiLoader();
		loader.setDataGroupItemDao(mDataGroupItemDao);
		loader.setDataItemDao(mDataItemDao);
		loader.setValidSetDao(mValidSetDao);
		loader.setValidSetValueDao(mValidSetValueDao);
		loader.setMddValidSetValueDao(mMddValidSetValueDao);
		loader.setFactory(diFactory());
		return loader;
	}

	/**
	 * Injected bean to manipulate the storage of a dataset. In abstract factory
	 * pattern to permit programmatic injection of beans configured by Spring.
	 */

	@Bean(name="v8_dtc_Dataset")
	@Scope("prototype")
	public DtcDataset dataset() {
		// Each dataset is a prototype. Its dfg getters return a new header or footer dfg on every
		// call. The two rule getters return the shared singleton rules, so role rules are common
		// to all datasets.
		DtcDataset ds = new DtcDataset() {

			@Override
			public DtcVariableHeaderDfg getVariableHeaderDfg() {
				return variableHeaderDfg();
			}

			@Override
			public DtcVariableFooterDfg getVariableFooterDfg() {
				return variableFooterDfg();
			}

			@Override
			public DtcFixedHeaderDfg getFixedHeaderDfg() {
				return fixedHeaderDfg();
			}

			@Override
			public DtcFixedFooterDfg getFixedFooterDfg() {
				return fixedFooterDfg();
			}

			@Override
			public DtcPoolHeaderDfg getPoolHeaderDfg() {
				return poolHeaderDfg();
			}

			@Override
			public DtcPoolFooterDfg getPoolFooterDfg() {
				return poolFooterDfg();
			}

			@Override
			public DtcPoolTransferHeaderDfg getPoolTransferHeaderDfg() {
				return poolTransferHeaderDfg();
			}

			@Override
			public SpecialRule getFlowRoleRule() {
				return flowRoleRule();
			}

			@Override
			public SpecialRule getParticipantRoleRule() {
				return participantRoleRule();
			}

		};
		// Each dataset gets its own prototype record parser, and through it its own set of
		// tokenizers.
		ds.setRecordParser(recordParser());
		return ds;
	}

	/**
	 * Injected date validator instance.
	 */

	@Bean(name="v8_dtc_DateValidator")
	@Scope("prototype")
	public DateValidator dateValidator() {
		// The time zone and the start and end years are copied from the properties into each new
		// validator. No bean method in this class calls this one.
		DateValidator dv = new DateValidator();
		dv.setTimeZone(mProperties.getTimeZone());
		dv.setStartYear(mProperties.getStartYear());
		dv.setEndYear(mProperties.getEndYear());
		return dv;
	}

	/**
	 * Injected record instance.
	 */
	@Bean(name="v8_dtc_Record")
	@Scope("prototype")
	public DtcRecord record() {
		// This is a prototype, and the record parser's getRecord override relies on it to get one
		// new record per call.
		return new DtcRecord();
	}


	/**
	 * Various Data Items.
	 */

	@Bean(name="v8_dtcAmbientTemperatureDi")
	@Scope("prototype")
	public DtcAmbientTemperatureDi ambientTemperatureDi() {
		return new DtcAmbientTemperatureDi();
	}

	/**
	 * All data item beans are prototypes. Their names mix the v8_dtc_ and v8_dtc prefixes
	 * (v8_dtc_CodeDi here, v8_dtcAmbientTemperatureDi above), so lookups by name must use each
	 * exact string.
	 */
	@Bean(name="v8_dtc_CodeDi")
	@Scope("prototype")
	public DtcCodeDi codeDi() {
		return new DtcCodeDi();
	}

	@Bean(name="v8_dtcConsumerEnergyDi")
	@Scope("prototype")
	public DtcConsumerEnergyDi consumerEnergyDi() {
		return new DtcConsumerEnergyDi();
	}

	@Bean(name="v8_dtc_DateDi")
	@Scope("prototype")
	public DtcDateDi dateDi() {
		return new DtcDateDi();
	}

	@Bean(name="v8_dtc_DateTimeDi")
	@Scope("prototype")
	public DtcDateTimeDi dateTimeDi() {
		return new DtcDateTimeDi();
	}

	@Bean(name="v8_dtcEffectiveDateDi")
	@Scope("prototype")
	public DtcEffectiveDateDi effectiveDateDi() {
		return new DtcEffectiveDateDi();
	}

	@Bean(name="v8_dtcIdentifierDi")
	@Scope("prototype")
	public DtcIdentifierDi identifierDi() {
		return new DtcIdentifierDi();
	}

	@Bean(name="v8_dtc_IndicatorDi")
	@Scope("prototype")
	public DtcIndicatorDi indicatorDi() {
		return new DtcIndicatorDi();
	}

	@Bean(name="v8_dtc_IntegerDi")
	@Scope("prototype")
	public DtcIntegerDi integerDi() {
		return new DtcIntegerDi();
	}

	@Bean(name="v8_dtcMeterValueDi")
	@Scope("prototype")
	public DtcMeterValueDi meterValueDi() {
		return new DtcMeterValueDi();
	}

	@Bean(name="v8_dtc_MonetaryDi")
	@Scope("prototype")
	public DtcMonetaryDi monetaryDi() {
		return new DtcMonetaryDi();
	}

	@Bean(name="v8_dtc_RealDi")
	@Scope("prototype")
	public DtcRealDi realDi() {
		DtcRealDi di = new DtcRealDi();
		return di;
	}

	@Bean(name="v8_dtcRunNumberDi")
	@Scope("prototype")
	public DtcRunNumberDi runNumberDi(){
		DtcRunNumberDi di = new DtcRunNumberDi();
		return di;
	}

	@Bean(name="v8_dtcShortDescriptionDi")
	@Scope("prototype")
	public DtcShortDescriptionDi shortDescriptionDi() {
		return new DtcShortDescriptionDi();
	}

	@Bean(name="v8_dtc_StringDi")
	@Scope("prototype")
	public DtcStringDi stringDi() {
		return new DtcStringDi();
	}

	@Bean(name="v8_dtc_TextDi")
	@Scope("prototype")
	public DtcTextDi textDi() {
		return new DtcTextDi();
	}

	@Bean(name="v8_dtcTimeDi")
	@Scope("prototype")
	public DtcTimeDi timeDi() {
		return new DtcTimeDi();
	}

	@Bean(name="v8_dtcTimestampDi")
	@Scope("prototype")
	public DtcTimestampDi timestampDi() {
		return new DtcTimestampDi();
	}

	@Bean(name="v8_dtc_WholesaleEnergyDi")
	@Scope("prototype")
	public DtcWholesaleEnergyDi wholesaleEnergyDi() {
		return new DtcWholesaleEnergyDi();
	}


	/**
	 * Tokenizer prototype instances.
	 */

	@Bean(name="v8_dtcFixedTokenizer")
	@Scope("prototype")
	public DtcFixedTokenizer fixedTokenizer() {
		// The tokenizers are prototypes. The header parser's getters and each record parser's
		// setters each receive their own instances.
		return new DtcFixedTokenizer();
	}

	@Bean(name="v8_dtcVariableTokenizer")
	@Scope("prototype")
	public DtcVariableTokenizer variableTokenizer() {
		return new DtcVariableTokenizer();
	}

	@Bean(name="v8_dtcPoolTokenizer")
	@Scope("prototype")
	public DtcPoolTokenizer poolTokenizer() {
		return new DtcPoolTokenizer();
	}

	/**
	 * Injected checksum instances - implementations may be user specified
	 * classes. NB if no checksum is required, simply disable via config
	 * properties.
	 */

	@Bean(name="v8_dtcVariableCheckSum")
	@Scope("prototype")
	public UserVariableCheckSum variableChecksum() {
		// Within this class, the checksum beans are reached only through checksumFactory's
		// getters, and each call builds a new instance.
		return new UserVariableCheckSum();
	}

	@Bean(name="v8_dtcFixedCheckSum")
	@Scope("prototype")
	public UserFixedCheckSum fixedCheckSum() {
		return new UserFixedCheckSum();
	}

	@Bean(name="v8_dtcPoolCheckSum")
	@Scope("prototype")
	public PoolCheckSum poolCheckSum() {
		return new PoolCheckSum();
	}

	@Bean(name="v8_dtcPoolTransferCheckSum")
	@Scope("prototype")
	public PoolTransferCheckSum poolTransferCheckSum() {
		return new PoolTransferCheckSum();
	}
	

	/**
	 * Injected formatter factory - formatters may be user specific classes.
	 */

	@Bean(name="v8_dtc_FormatterFactory")
	@Scope("singleton")
	public DtcFormatterFactory formatterFactory() {
		// This is a singleton factory, but each getVariableFormatter call goes to the prototype
		// formatter bean and builds a new VariableFormatter.
		return new DtcFormatterFactory() {

			@Override
			public FlowFormatter getVariableFormatter() {
				return variableFormatter();
			}
		};
	}

	/**
	 * Injected variable formatter - formatters may be user specific classes.
	 */

	@Bean(name="v8.dtcVariableFormatter")
	@Scope("prototype")
	public FlowFormatter variableFormatter() {
		// This bean name uses a dot after v8, unlike the others, so lookups must match it exactly.
		// The formatter gets its own new header and footer dfgs, configured with the strict and
		// lenient flags from their bean methods.
		VariableFormatter formatter = new VariableFormatter();
		formatter.setHeaderDfg(variableHeaderDfg());
		formatter.setFooterDfg(variableFooterDfg());
		return formatter;
	}


	/**
	 * Structure builder.
	 */

	@Bean(name="v8_dtc_StructureBuilder")
	public DtcStructureBuilder structureBuilder() {
		// This is a default-scope singleton. It receives the singleton flow and item formatters,
		// the same instances the lister and the dic builder hold.
		DtcStructureBuilder structure = new DtcStructureBuilder();
		structure.setFlowFormatter(flowFormatter());
		structure.setItemFormatter(itemFormatter());
		structure.setDatasetService(mDatasetService);
		structure.setVersionHistoryService(mVersionHistoryService);
		structure.setFlowRequirementService(mFlowRequirementService);
		return structure;
	}

	/**
	 * Dic builder.
	 */

	@Bean(name="v8_dtc_DicBuilder")
	public DtcDicBuilder dicBuilder() {
		// This shares the singleton item formatter with the structure builder, together with the
		// data item and version history services.
		DtcDicBuilder dic = new DtcDicBuilder();
		dic.setItemFormatter(itemFormatter());
		dic.setDataItemService(mDataItemService);
		dic.setVersionHistoryService(mVersionHistoryService);
		return dic;
	}

	/**
	 * Flow Lister.
	 */
	@Bean(name="v8_dtc_FlowLister")
	public DtcFlowLister flowLister() {
		 // The singleton flow formatter serves here as the name formatter, and it is the same
		 // object the structure builder uses.
		 DtcFlowLister lister = new DtcFlowLister();
		 lister.setDataflowService(mDataflowService);
		 lister.setFlowNameFormatter(flowFormatter());
		 return lister;
	}

	@Bean(name="v8_dtc_FlowParser")
	@Scope("prototype")
	public DtcFlowParserFormfillXmlImpl flowParser() {
		// This is a prototype with nothing set on it, so each request yields an unconfigured
		// parser.
		DtcFlowParserFormfillXmlImpl flowParser = new DtcFlowParserFormfillXmlImpl();
		return flowParser;
	}


}
