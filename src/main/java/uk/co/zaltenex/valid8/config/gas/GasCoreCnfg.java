/*
 * Wires up the Spring beans for gas dataflow processing: registerers that name DAO and service
 * beans, the parsing chain (flow factory, dataset, record parser, item validator, error handler),
 * data-group and data-item loading, structure, dictionary and flow-list builders, and per-flow
 * beans for Biscuit, IX, Nexus, Proteus, RGMA and TAS. Short-lived working objects are
 * prototype-scoped, so each request gets a new one, while loaders, builders, name formatters and
 * the fixed Biscuit code lists are shared instances. Factories are anonymous subclasses whose
 * getters call back into this class's bean methods, and the container answers those calls
 * according to the callee's scope. Autowired DAOs, services and gas properties supply what the
 * non-static beans are built with.
 */
package uk.co.zaltenex.valid8.config.gas;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.AdviceMode;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import uk.co.zaltenex.valid8.builder.gas.BiscuitFlowBuilder;
import uk.co.zaltenex.valid8.builder.gas.RgmaFlowBuilder;
import uk.co.zaltenex.valid8.config.XrefRuleCnfg;
import uk.co.zaltenex.valid8.dao.DaoBeanNamer;
import uk.co.zaltenex.valid8.dao.DataGroupConditionDao;
import uk.co.zaltenex.valid8.dao.DataGroupDao;
import uk.co.zaltenex.valid8.dao.DataGroupItemDao;
import uk.co.zaltenex.valid8.dao.DataGroupXRefDao;
import uk.co.zaltenex.valid8.dao.DataItemDao;
import uk.co.zaltenex.valid8.dao.ValidSetDao;
import uk.co.zaltenex.valid8.dao.ValidSetValueDao;
import uk.co.zaltenex.valid8.dao.gas.GasDaoRegisterer;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.gas.BiscuitFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.gas.BiscuitFormatter;
import uk.co.zaltenex.valid8.formatter.gas.GasFormatterFactory;
import uk.co.zaltenex.valid8.formatter.gas.IxFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.gas.IxFormatter;
import uk.co.zaltenex.valid8.formatter.gas.NexusFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.gas.NexusFormatter;
import uk.co.zaltenex.valid8.formatter.gas.ProteusFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.gas.ProteusFormatter;
import uk.co.zaltenex.valid8.formatter.gas.RgmaFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.gas.RgmaFormatter;
import uk.co.zaltenex.valid8.formatter.gas.TasFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.gas.TasFormatter;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.ValidItem;
import uk.co.zaltenex.valid8.model.condition.RangeParser;
import uk.co.zaltenex.valid8.model.date.DateValidator;
import uk.co.zaltenex.valid8.model.gas.BiscuitFooterDfg;
import uk.co.zaltenex.valid8.model.gas.BiscuitHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.BiscuitTokenizer;
import uk.co.zaltenex.valid8.model.gas.GasCodeDi;
import uk.co.zaltenex.valid8.model.gas.GasDataset;
import uk.co.zaltenex.valid8.model.gas.GasDateDi;
import uk.co.zaltenex.valid8.model.gas.GasDiFactory;
import uk.co.zaltenex.valid8.model.gas.GasIdentifierDi;
import uk.co.zaltenex.valid8.model.gas.GasIntegerDi;
import uk.co.zaltenex.valid8.model.gas.GasRealDi;
import uk.co.zaltenex.valid8.model.gas.GasRecord;
import uk.co.zaltenex.valid8.model.gas.GasStringDi;
import uk.co.zaltenex.valid8.model.gas.GasTextDi;
import uk.co.zaltenex.valid8.model.gas.GasTimeDi;
import uk.co.zaltenex.valid8.model.gas.GasTokenizer;
import uk.co.zaltenex.valid8.model.gas.IxFooterDfg;
import uk.co.zaltenex.valid8.model.gas.IxHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.IxTokenizer;
import uk.co.zaltenex.valid8.model.gas.NexusFooterDfg;
import uk.co.zaltenex.valid8.model.gas.NexusHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.ProteusFooterDfg;
import uk.co.zaltenex.valid8.model.gas.ProteusHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.RgmaFooterDfg;
import uk.co.zaltenex.valid8.model.gas.RgmaHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.RgmaTokenizer;
import uk.co.zaltenex.valid8.model.gas.TasFooterDfg;
import uk.co.zaltenex.valid8.model.gas.TasHeaderDfg;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.parser.ScrollableDataset;
import uk.co.zaltenex.valid8.parser.gas.BiscuitHeader;
import uk.co.zaltenex.valid8.parser.gas.GasDefaultValidationOptions;
import uk.co.zaltenex.valid8.parser.gas.GasErrorHandlerImpl;
import uk.co.zaltenex.valid8.parser.gas.GasFlowFactory;
import uk.co.zaltenex.valid8.parser.gas.GasFlowFactoryImpl;
import uk.co.zaltenex.valid8.parser.gas.GasFooterParser;
import uk.co.zaltenex.valid8.parser.gas.GasHeaderParser;
import uk.co.zaltenex.valid8.parser.gas.GasItemValidator;
import uk.co.zaltenex.valid8.parser.gas.GasRecordParser;
import uk.co.zaltenex.valid8.parser.gas.GasScrollableDataset;
import uk.co.zaltenex.valid8.parser.gas.IxHeader;
import uk.co.zaltenex.valid8.parser.gas.NexusHeader;
import uk.co.zaltenex.valid8.parser.gas.ProteusHeader;
import uk.co.zaltenex.valid8.parser.gas.RgmaHeader;
import uk.co.zaltenex.valid8.parser.gas.TasHeader;
import uk.co.zaltenex.valid8.service.DataItemService;
import uk.co.zaltenex.valid8.service.DataflowService;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.service.DefaultFlowFormatter;
import uk.co.zaltenex.valid8.service.DefaultItemFormatter;
import uk.co.zaltenex.valid8.service.DfgLoader;
import uk.co.zaltenex.valid8.service.FlowGroupService;
import uk.co.zaltenex.valid8.service.FlowRequirementService;
import uk.co.zaltenex.valid8.service.ServiceBeanNamer;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.service.gas.GasDiLoader;
import uk.co.zaltenex.valid8.service.gas.GasServiceRegisterer;
import uk.co.zaltenex.valid8.structure.gas.GasDicBuilder;
import uk.co.zaltenex.valid8.structure.gas.GasFlowLister;
import uk.co.zaltenex.valid8.structure.gas.GasStructureBuilder;

@Configuration
@Component
@Import(value = { XrefRuleCnfg.class })
@EnableTransactionManagement(mode = AdviceMode.PROXY, order = 10, proxyTargetClass = false)
public class GasCoreCnfg {

    // Injected by the name v8_gas_properties. It is read by validationOptions, dateValidator,
    // biscuitHeaderDfg and biscuitFooterDfg, each at the moment that bean is built.
    @Autowired
    @Qualifier("v8_gas_properties")
    private GasProperties mProperties;

    // Static, so the container can call it without first building this configuration and filling
    // its autowired fields. Static bean methods are not intercepted, so calls to this method from
    // the other static methods below are plain Java calls.
    @Bean(name = "v8_gas_daoBeanNamer")
    @Scope("singleton")
    public static DaoBeanNamer daoBeanNamer() {
        DaoBeanNamer namer = new DaoBeanNamer();
        // The v8_gas_ prefix in this format is the same prefix carried by the qualifiers on the
        // DAO fields further down.
        namer.setFormat("v8_gas_%s");
        return namer;
    }

    @Bean(name = "v8_gas_serviceBeanNamer")
    @Scope("singleton")
    public static ServiceBeanNamer serviceBeanNamer() {
        // Holds a format string plus a prefix and a suffix. The format shares its v8_gas_ prefix
        // with the DAO namer and with the service qualifiers below.
        ServiceBeanNamer namer = new ServiceBeanNamer();
        namer.setFormat("v8_gas_%s");
        namer.setPrefix("Gas");
        namer.setSuffix("Impl");
        return namer;
    }

    @Bean(name = "v8_gas_daoRegisterer")
    @Scope("singleton")
    public static GasDaoRegisterer daoRegisterer() {
        // Being static, this method's call to daoBeanNamer() follows plain Java semantics. The
        // registerer therefore receives its own new DaoBeanNamer, configured exactly like the
        // v8_gas_daoBeanNamer bean, rather than that bean itself.
        GasDaoRegisterer registerer = new GasDaoRegisterer();
        // The registerer is given the session factory only as a bean name, v8_gas_sessionFactory,
        // so a bean by that exact name has to exist elsewhere in the context.
        registerer.setSessionFactoryName("v8_gas_sessionFactory");
        registerer.setBeanNamer(daoBeanNamer());
        // Order value 10, lower than the 20 given to the service registerer.
        registerer.setOrder(10);
        return registerer;
    }

    @Bean(name = "v8_gas_serviceRegisterer")
    @Scope("singleton")
    public static GasServiceRegisterer serviceRegisterer() {
        // Same static-call rule as daoRegisterer: both namer calls here build new, identically
        // configured namers instead of returning the container's beans. The service registerer is
        // given a DAO namer as well as a service namer.
        GasServiceRegisterer registerer = new GasServiceRegisterer();
        registerer.setServiceBeanNamer(serviceBeanNamer());
        registerer.setDaoBeanNamer(daoBeanNamer());
        registerer.setOrder(20);
        return registerer;
    }

    // Singleton, so the lenient-footer flag is read from the properties only once, when this bean
    // is first created. The prototype Biscuit footer data group, by contrast, reads the same flag
    // every time one is built.
    @Bean(name = "v8_gas_ValidationOptions")
    @Scope("singleton")
    public GasDefaultValidationOptions validationOptions() {
        GasDefaultValidationOptions options = new GasDefaultValidationOptions();
        options.setDoLenientFooterChecks(mProperties.isDoLenientFooter());
        return options;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_ScrollableDataset")
    @Scope("prototype")
    public GasScrollableDataset scrollableDataset() {
        return new GasScrollableDataset();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_ItemValidator")
    @Scope("prototype")
    public ItemValidator itemValidator() {
        GasItemValidator valid8or = new GasItemValidator();
        // errorHandler() is prototype-scoped and goes through the container. Each validator
        // therefore gets a new error handler of its own, shared neither with other validators nor
        // with any flow factory.
        valid8or.setErrorHandler(errorHandler());
        return valid8or;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_FlowFactory")
    @Scope("prototype")
    public GasFlowFactory flowFactory() {
        // The anonymous subclass turns getScrollableDataset into a container lookup.
        // GasCoreCnfg.this is the container's subclass of this class, so each call asks for the
        // prototype v8_gas_ScrollableDataset and returns a new object rather than one held by the
        // factory.
        GasFlowFactory factory = new GasFlowFactoryImpl() {
            @Override
            public ScrollableDataset getScrollableDataset() {
                return GasCoreCnfg.this.scrollableDataset();
            }
        };
        // This is a second, separate errorHandler() call, so the factory's handler is a different
        // instance from the one any item validator holds.
        factory.setErrorHandler(errorHandler());
        // mDatasetService is declared further down. Field order does not matter: the container
        // fills the autowired fields before it calls any non-static bean method here.
        factory.setDatasetService(mDatasetService);
        return factory;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_ErrorHandler")
    @Scope("prototype")
    public GasErrorHandlerImpl errorHandler() {
        return new GasErrorHandlerImpl();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_HeaderParser")
    @Scope("prototype")
    public GasHeaderParser headerParser() {
        return new GasHeaderParser();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_FooterParser")
    @Scope("prototype")
    public GasFooterParser footerParser() {
        return new GasFooterParser();
    }

    // Left at the default singleton scope, so diLoader and any other user share one factory. Eight
    // kinds map to gas implementations: code, date, identifier, integer, text, time, real and
    // string. Each of those getters returns a new Di per call, because the bean method it calls is
    // prototype-scoped. The other eight getters return null, so a caller asking for one of those
    // kinds receives no Di at all.
    @Bean(name = "v8_gas_DiFactory")
    public GasDiFactory diFactory() {
        return new GasDiFactory() {

            @Override
            public Di<?> getAmbientTemperatureDi() {
                return null;
            }

            @Override
            public Di<?> getBisDateDi() {
                return null;
            }

            @Override
            public Di<?> getCodeDi() {
                // Routed through the container, so every call builds a new GasCodeDi. The same
                // holds for each getter below that does not return null.
                return GasCoreCnfg.this.codeDi();
            }

            @Override
            public Di<?> getConsumerEnergyDi() {
                return null;
            }

            @Override
            public Di<?> getDateDi() {
                return GasCoreCnfg.this.dateDi();
            }

            @Override
            public Di<?> getDateTimeDi() {
                return null;
            }

            @Override
            public Di<?> getIdentifierDi() {
                return GasCoreCnfg.this.identifierDi();
            }

            @Override
            public Di<?> getIndicatorDi() {
                return null;
            }

            @Override
            public Di<?> getIntegerDi() {
                return GasCoreCnfg.this.integerDi();
            }

            @Override
            public Di<?> getMeterValueDi() {
                return null;
            }

            @Override
            public Di<?> getShortDescriptionDi() {
                return null;
            }

            @Override
            public Di<?> getTextDi() {
                return GasCoreCnfg.this.textDi();
            }

            @Override
            public Di<?> getTimeDi() {
                return GasCoreCnfg.this.timeDi();
            }

            @Override
            public Di<?> getTimestampDi() {
                return null;
            }

            @Override
            public Di<?> getRealDi() {
                return GasCoreCnfg.this.realDi();
            }

            @Override
            public Di<?> getStringDi() {
                return GasCoreCnfg.this.stringDi();
            }

        };
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_RecordParser")
    @Scope("prototype")
    public GasRecordParser recordParser() {
        return new GasRecordParser() {

            @Override
            public Record getRecord() {
                return GasCoreCnfg.this.record();
            }
        };
    }

    // Singleton loader whose getDfg override returns a new Dfg on each call, obtained through the
    // prototype v8_gas_Dfg bean. The range parser and DI loader it receives are the single shared
    // instances, because those bean methods are singletons answered by the container.
    @Bean(name = "v8_gas_DfgLoader")
    public DfgLoader dfgLoader() {
        DfgLoader loader = new DfgLoader() {

            @Override
            public Dfg getDfg() {
                return GasCoreCnfg.this.dfg();
            }
        };
        // These three DAO fields are used only by this loader, and the four set on diLoader are
        // used only there.
        loader.setDataGroupConditionDao(mDataGroupConditionDao);
        loader.setDataGroupDao(mDataGroupDao);
        loader.setDataGroupXRefDao(mDataGroupXRefDao);
        loader.setRangeParser(rangeParser());
        loader.setDiLoader(diLoader());
        return loader;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_Dfg")
    @Scope("prototype")
    public Dfg dfg() {
        return new Dfg();
    }

    // Default singleton scope, so dfgLoader and any other caller receive this one instance.
    @Bean(name = "v8_gas_RangeParser")
    public RangeParser rangeParser() {
        return new RangeParser();
    }

    // Singleton that takes four DAOs and the shared diFactory. Any Di it obtains from that factory
    // comes back new for each request, or null for the kinds the factory does not map.
    @Bean(name = "v8_gas_DiLoader")
    public GasDiLoader diLoader() {
        GasDiLoader loader = new GasDiLoader();
        loader.setDataGroupItemDao(mDataGroupItemDao);
        loader.setDataItemDao(mDataItemDao);
        loader.setValidSetDao(mValidSetDao);
        loader.setValidSetValueDao(mValidSetValueDao);
        loader.setFactory(diFactory());
        return loader;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_Dataset")
    @Scope("prototype")
    public GasDataset dataset() {
        GasDataset dataset = new GasDataset() {
            @Override
            public BiscuitHeaderDfg getBiscuitHeaderDfg() {
                // Biscuit is the only flow type whose data groups here are given values from the
                // gas properties and code lists. The IX, Nexus, Proteus, RGMA and TAS ones come
                // back exactly as constructed.
                return GasCoreCnfg.this.biscuitHeaderDfg();
            }

            @Override
            public BiscuitFooterDfg getBiscuitFooterDfg() {
                return GasCoreCnfg.this.biscuitFooterDfg();
            }

            @Override
            public IxHeaderDfg getIxHeaderDfg() {
                return GasCoreCnfg.this.ixHeaderDfg();
            }

            @Override
            public IxFooterDfg getIxFooterDfg() {
                return GasCoreCnfg.this.ixFooterDfg();
            }

            @Override
            public NexusHeaderDfg getNexusHeaderDfg() {
                return GasCoreCnfg.this.nexusHeaderDfg();
            }

            @Override
            public NexusFooterDfg getNexusFooterDfg() {
                return GasCoreCnfg.this.nexusFooterDfg();
            }


            @Override
            public ProteusHeaderDfg getProteusHeaderDfg() {
                return GasCoreCnfg.this.proteusHeaderDfg();
            }

            @Override
            public ProteusFooterDfg getProteusFooterDfg() {
                return GasCoreCnfg.this.proteusFooterDfg();
            }

            @Override
            public RgmaHeaderDfg getRgmaHeaderDfg() {
                return GasCoreCnfg.this.rgmaHeaderDfg();
            }

            @Override
            public RgmaFooterDfg getRgmaFooterDfg() {
                return GasCoreCnfg.this.rgmaFooterDfg();
            }

            @Override
            public TasHeaderDfg getTasHeaderDfg() {
                return GasCoreCnfg.this.tasHeaderDfg();
            }

            @Override
            public TasFooterDfg getTasFooterDfg() {
                return GasCoreCnfg.this.tasFooterDfg();
            }

        };
        // A new record parser for each dataset, since recordParser() is prototype-scoped.
        dataset.setRecordParser(recordParser());
        return dataset;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_DateValidator")
    @Scope("prototype")
    public DateValidator dateValidator() {
        DateValidator validator = new DateValidator();
        validator.setTimeZone(mProperties.getTimeZone());
        validator.setStartYear(mProperties.getStartYear());
        validator.setEndYear(mProperties.getEndYear());
        return validator;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_Record")
    @Scope("prototype")
    public GasRecord record() {
        return new GasRecord();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_CodeDi")
    @Scope("prototype")
    public GasCodeDi codeDi() {
        return new GasCodeDi();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_DateDi")
    @Scope("prototype")
    public GasDateDi dateDi() {
        return new GasDateDi();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_IdentifierDi")
    @Scope("prototype")
    public GasIdentifierDi identifierDi() {
        return new GasIdentifierDi();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_IntegerDi")
    @Scope("prototype")
    public GasIntegerDi integerDi() {
        return new GasIntegerDi();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_TextDi")
    @Scope("prototype")
    public GasTextDi textDi() {
        return new GasTextDi();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_TimeDi")
    @Scope("prototype")
    public GasTimeDi timeDi() {
        return new GasTimeDi();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_RealDi")
    @Scope("prototype")
    public GasRealDi realDi() {
        return new GasRealDi();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gas_StringDi")
    @Scope("prototype")
    public GasStringDi stringDi() {
        return new GasStringDi();
    }

    // @Autowired with its default required setting, so context startup fails if no bean exists
    // under the qualifier name. That applies to every DAO and service field below.
    @Autowired
    @Qualifier("v8_gas_dataGroupConditionDao")
    public DataGroupConditionDao mDataGroupConditionDao;

    @Autowired
    @Qualifier("v8_gas_dataGroupDao")
    public DataGroupDao mDataGroupDao;

    @Autowired
    @Qualifier("v8_gas_dataGroupXRefDao")
    public DataGroupXRefDao mDataGroupXRefDao;

    @Autowired
    @Qualifier("v8_gas_dataGroupItemDao")
    private DataGroupItemDao mDataGroupItemDao;

    @Autowired
    @Qualifier("v8_gas_dataItemDao")
    private DataItemDao mDataItemDao;

    @Autowired
    @Qualifier("v8_gas_validSetDao")
    private ValidSetDao mValidSetDao;

    @Autowired
    @Qualifier("v8_gas_validSetValueDao")
    private ValidSetValueDao mValidSetValueDao;

    // Used only by dicBuilder.
    @Autowired
    @Qualifier("v8_gas_DataItemService")
    private DataItemService mDataItemService;

    // Used by flowLister and by the formatter factory.
    @Autowired
    @Qualifier("v8_gas_DataflowService")
    private DataflowService mDataflowService;

    // The most widely shared service here. It is set on the flow factory, the structure builder,
    // every flow formatter and both flow builders.
    @Autowired
    @Qualifier("v8_gas_DatasetService")
    private DatasetService mDatasetService;

    // Set on every flow formatter and on the Biscuit and RGMA flow builders.
    @Autowired
    @Qualifier("v8_gas_FlowGroupService")
    private FlowGroupService mFlowGroupService;

    @Autowired
    @Qualifier("v8_gas_FlowRequirementService")
    private FlowRequirementService mFlowRequirementService;

    @Autowired
    @Qualifier("v8_gas_VersionHistoryService")
    private VersionHistoryService mVersionHistoryService;

    // Singleton, so structureBuilder and flowLister receive this same instance through the
    // container. flowLister uses it as its flow-name formatter.
    @Bean(name = "v8_gas_FlowFormatter")
    @Scope("singleton")
    public DefaultFlowFormatter flowFormatter() {
        return new DefaultFlowFormatter();
    }

    // Singleton shared by structureBuilder and dicBuilder.
    @Bean(name = "v8_gas_ItemFormatter")
    @Scope("singleton")
    public DefaultItemFormatter itemFormatter() {
        return new DefaultItemFormatter();
    }

    // Default singleton. It combines the two shared formatters with the dataset, version-history
    // and flow-requirement services.
    @Bean(name = "v8_gas_StructureBuilder")
    public GasStructureBuilder structureBuilder() {
        GasStructureBuilder builder = new GasStructureBuilder();
        builder.setFlowFormatter(flowFormatter());
        builder.setItemFormatter(itemFormatter());
        builder.setDatasetService(mDatasetService);
        builder.setVersionHistoryService(mVersionHistoryService);
        builder.setFlowRequirementService(mFlowRequirementService);
        return builder;
    }

    // Default singleton. It shares the item formatter and the version-history service with the
    // structure builder.
    @Bean(name = "v8_gas_DicBuilder")
    public GasDicBuilder dicBuilder() {
        GasDicBuilder builder = new GasDicBuilder();
        builder.setItemFormatter(itemFormatter());
        builder.setDataItemService(mDataItemService);
        builder.setVersionHistoryService(mVersionHistoryService);
        return builder;
    }

    @Bean(name = "v8_gas_FlowLister")
    public GasFlowLister flowLister() {
        GasFlowLister lister = new GasFlowLister();
        lister.setDataflowService(mDataflowService);
        lister.setFlowNameFormatter(flowFormatter());
        return lister;
    }

    // Singleton factory whose six getters each call a prototype formatter method. Every getter
    // call therefore returns a new formatter that carries its own new header and footer data
    // groups.
    @Bean(name = "v8_gas_FormatterFactory")
    @Scope("singleton")
    public GasFormatterFactory formatterFactory() {
        GasFormatterFactory ff = new GasFormatterFactory() {
            @Override
            public FlowFormatter getBiscuitFormatter() {
                // For Biscuit, each returned formatter's header data group holds the property
                // values read at that moment and the shared code lists.
                return GasCoreCnfg.this.biscuitFormatter();
            }
            @Override
            public FlowFormatter getIxFormatter() {
                return GasCoreCnfg.this.ixFormatter();
            }
            @Override
            public FlowFormatter getNexusFormatter() {
                return GasCoreCnfg.this.nexusFormatter();
            }
            @Override
            public FlowFormatter getProteusFormatter() {
                return GasCoreCnfg.this.proteusFormatter();
            }
            @Override
            public FlowFormatter getRgmaFormatter() {
                return GasCoreCnfg.this.rgmaFormatter();
            }
            @Override
            public FlowFormatter getTasFormatter() {
                return GasCoreCnfg.this.tasFormatter();
            }
        };
        ff.setDataflowService(mDataflowService);
        return ff;

    }

    // ---------------------------------------------------------------------
    // Biscuit
    // ---------------------------------------------------------------------

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_biscuitHeader")
    @Scope("prototype")
    public BiscuitHeader biscuitHeader() {
        return new BiscuitHeader();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_biscuitHeaderDfg")
    @Scope("prototype")
    public BiscuitHeaderDfg biscuitHeaderDfg() {
        BiscuitHeaderDfg dfg = new BiscuitHeaderDfg();
        dfg.setRecordCountRange(mProperties.getRecordCountRange());
        dfg.setFilenameLength(mProperties.getBiscuitFilenameLength());
        // acceptanceCodes() and testFlags() are singletons, so every Biscuit header data group
        // holds the same two list objects. A change made to either list is seen by all of them.
        dfg.setAcceptanceRejectionCodes(acceptanceCodes());
        dfg.setTestFlags(testFlags());
        return dfg;
    }

    // Two entries, PROD then TEST, in insertion order. The list is built once and then handed to
    // every Biscuit header data group.
    @Bean(name = "v8_biscuitTestFlags")
    @Scope("singleton")
    public List<ValidItem> testFlags() {
        List<ValidItem> flags = new ArrayList<ValidItem>();
        flags.add(new ValidItem("PROD", "Production test flag"));
        flags.add(new ValidItem("TEST", "Test test flag"));
        return flags;
    }

    /**
     * Returns the valid list of acceptance/rejection codes.
     * TODO store these values and fetch from xml?
     */
    @Bean(name = "v8_biscuitAcceptanceCodes")
    @Scope("singleton")
    public List<ValidItem> acceptanceCodes() {
        List<ValidItem> codes = new ArrayList<ValidItem>();
        codes.add(new ValidItem("00", "File received and passed for processing"));
        codes.add(new ValidItem("01", "Unspecified Error"));
        codes.add(new ValidItem("03", "Duplicate filename"));
        codes.add(new ValidItem("04", "Sending Organisation ID not recognised"));
        codes.add(new ValidItem("05", "Receiving Organisation ID not recognised"));
        codes.add(new ValidItem("06", "File empty of records cannot be read"));
        codes.add(new ValidItem("07", "Number of records does not match header/trailer"));
        codes.add(new ValidItem("08", "File was addressed to the wrong organisation"));
        codes.add(new ValidItem("09", "Process flow code/version not recognised"));
        codes.add(new ValidItem("13", "Invalid Header/Trailer Record"));
        codes.add(new ValidItem("14", "Sender department ID not recognised"));
        codes.add(new ValidItem("15", "Receiving depatment ID not recognised"));
        codes.add(new ValidItem("16", "Maximum number of records exceeded"));
        codes.add(new ValidItem("17", "Test flag not valid"));
        codes.add(new ValidItem("18", "Invalid transfer Date/Time"));
        codes.add(new ValidItem("19", "Filename error"));
        codes.add(new ValidItem("20", "File identifier error"));
        return codes;
    }


    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_biscuitFooterDfg")
    @Scope("prototype")
    public BiscuitFooterDfg biscuitFooterDfg() {
        BiscuitFooterDfg dfg = new BiscuitFooterDfg();
        dfg.setDoLenientFooter(mProperties.isDoLenientFooter());
        dfg.setRecordCountRange(mProperties.getRecordCountRange());
        return dfg;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_gasBiscuitFormatter")
    @Scope("prototype")
    public FlowFormatter biscuitFormatter() {
        BiscuitFormatter formatter = new BiscuitFormatter();
        formatter.setDatasetService(mDatasetService);
        formatter.setFlowGroupService(mFlowGroupService);
        // The formatter and the Biscuit flow builder each get their own new header and footer data
        // groups; none are shared between them.
        formatter.setHeaderDfg(biscuitHeaderDfg());
        formatter.setFooterDfg(biscuitFooterDfg());
        return formatter;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_biscuitTokenizer")
    @Scope("prototype")
    public BiscuitTokenizer biscuitTokenizer() {
        return new BiscuitTokenizer();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_biscuitFlowParser")
    @Scope("prototype")
    public BiscuitFlowParserFormfillXmlImpl biscuitFlowParser() {
        return new BiscuitFlowParserFormfillXmlImpl();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_biscuitFlowBuilder")
    @Scope("prototype")
    public BiscuitFlowBuilder biscuitFlowBuilder() {
        BiscuitFlowBuilder builder = new BiscuitFlowBuilder();
        builder.setDatasetService(mDatasetService);
        builder.setFlowGroupService(mFlowGroupService);
        builder.setFooterDfg(biscuitFooterDfg());
        builder.setHeaderDfg(biscuitHeaderDfg());
        return builder;
    }

    // ---------------------------------------------------------------------
    // IX
    // ---------------------------------------------------------------------

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_ixHeader")
    @Scope("prototype")
    public IxHeader ixHeader() {
        return new IxHeader();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_ixHeaderDfg")
    @Scope("prototype")
    public IxHeaderDfg ixHeaderDfg() {
        return new IxHeaderDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_ixFooterDfg")
    @Scope("prototype")
    public IxFooterDfg ixFooterDfg() {
        return new IxFooterDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_ixFormatter")
    @Scope("prototype")
    public FlowFormatter ixFormatter() {
        // Same pattern as the other plain flow formatters: new IX header and footer data groups
        // plus the dataset and flow-group services.
        IxFormatter formatter = new IxFormatter();
        formatter.setHeaderDfg(ixHeaderDfg());
        formatter.setFooterDfg(ixFooterDfg());
        formatter.setDatasetService(mDatasetService);
        formatter.setFlowGroupService(mFlowGroupService);
        return formatter;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_ixTokenizer")
    @Scope("prototype")
    public IxTokenizer ixTokenizer() {
        return new IxTokenizer();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_ixFlowParser")
    @Scope("prototype")
    public IxFlowParserFormfillXmlImpl ixFlowParser() {
        return new IxFlowParserFormfillXmlImpl();
    }

    // ---------------------------------------------------------------------
    // Nexus
    // ---------------------------------------------------------------------

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_nexusHeader")
    @Scope("prototype")
    public NexusHeader nexusHeader() {
        return new NexusHeader();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_nexusHeaderDfg")
    @Scope("prototype")
    public NexusHeaderDfg nexusHeaderDfg() {
        return new NexusHeaderDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_nexusFooterDfg")
    @Scope("prototype")
    public NexusFooterDfg nexusFooterDfg() {
        return new NexusFooterDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_nexusFormatter")
    @Scope("prototype")
    public FlowFormatter nexusFormatter() {
        NexusFormatter formatter = new NexusFormatter();
        formatter.setHeaderDfg(nexusHeaderDfg());
        formatter.setFooterDfg(nexusFooterDfg());
        formatter.setDatasetService(mDatasetService);
        formatter.setFlowGroupService(mFlowGroupService);
        return formatter;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_nexusTokenizer")
    @Scope("prototype")
    public GasTokenizer nexusTokenizer() {
        return new GasTokenizer();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_nexusFlowParser")
    @Scope("prototype")
    public NexusFlowParserFormfillXmlImpl nexusFlowParser() {
        return new NexusFlowParserFormfillXmlImpl();
    }

    // ---------------------------------------------------------------------
    // Proteus
    // ---------------------------------------------------------------------

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_proteusHeader")
    @Scope("prototype")
    public ProteusHeader proteusHeader() {
        return new ProteusHeader();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_proteusHeaderDfg")
    @Scope("prototype")
    public ProteusHeaderDfg proteusHeaderDfg() {
        return new ProteusHeaderDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_proteusFooterDfg")
    @Scope("prototype")
    public ProteusFooterDfg proteusFooterDfg() {
        return new ProteusFooterDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_proteusFormatter")
    @Scope("prototype")
    public FlowFormatter proteusFormatter() {
        ProteusFormatter formatter = new ProteusFormatter();
        formatter.setHeaderDfg(proteusHeaderDfg());
        formatter.setFooterDfg(proteusFooterDfg());
        formatter.setDatasetService(mDatasetService);
        formatter.setFlowGroupService(mFlowGroupService);
        return formatter;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_proteusTokenizer")
    @Scope("prototype")
    public GasTokenizer proteusTokenizer() {
        return new GasTokenizer();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_proteusFlowParser")
    @Scope("prototype")
    public ProteusFlowParserFormfillXmlImpl proteusFlowParser() {
        return new ProteusFlowParserFormfillXmlImpl();
    }

    // ---------------------------------------------------------------------
    // RGMA
    // ---------------------------------------------------------------------

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_rgmaHeader")
    @Scope("prototype")
    public RgmaHeader rgmaHeader() {
        return new RgmaHeader();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_rgmaHeaderDfg")
    @Scope("prototype")
    public RgmaHeaderDfg rgmaHeaderDfg() {
        return new RgmaHeaderDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_rgmaFooterDfg")
    @Scope("prototype")
    public RgmaFooterDfg rgmaFooterDfg() {
        return new RgmaFooterDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_rgmaFormatter")
    @Scope("prototype")
    public FlowFormatter rgmaFormatter() {
        RgmaFormatter formatter = new RgmaFormatter();
        formatter.setHeaderDfg(rgmaHeaderDfg());
        formatter.setFooterDfg(rgmaFooterDfg());
        formatter.setDatasetService(mDatasetService);
        formatter.setFlowGroupService(mFlowGroupService);
        return formatter;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_rgmaTokenizer")
    @Scope("prototype")
    public RgmaTokenizer rgmaTokenizer() {
        return new RgmaTokenizer();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_rgmaFlowBuilder")
    @Scope("prototype")
    public RgmaFlowBuilder rgmaFlowBuilder() {
        RgmaFlowBuilder builder = new RgmaFlowBuilder();
        builder.setDatasetService(mDatasetService);
        builder.setFlowGroupService(mFlowGroupService);
        builder.setFooterDfg(rgmaFooterDfg());
        builder.setHeaderDfg(rgmaHeaderDfg());
        return builder;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_rgmaFlowParser")
    @Scope("prototype")
    public RgmaFlowParserFormfillXmlImpl rgmaFlowParser() {
        return new RgmaFlowParserFormfillXmlImpl();
    }

    // ---------------------------------------------------------------------
    // TAS
    // ---------------------------------------------------------------------

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_tasHeader")
    @Scope("prototype")
    public TasHeader tasHeader() {
        return new TasHeader();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_tasHeaderDfg")
    @Scope("prototype")
    public TasHeaderDfg tasHeaderDfg() {
        return new TasHeaderDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_tasFooterDfg")
    @Scope("prototype")
    public TasFooterDfg tasFooterDfg() {
        return new TasFooterDfg();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_tasFormatter")
    @Scope("prototype")
    public FlowFormatter tasFormatter() {
        TasFormatter formatter = new TasFormatter();
        formatter.setHeaderDfg(tasHeaderDfg());
        formatter.setFooterDfg(tasFooterDfg());
        formatter.setDatasetService(mDatasetService);
        formatter.setFlowGroupService(mFlowGroupService);
        return formatter;
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_tasTokenizer")
    @Scope("prototype")
    public GasTokenizer tasTokenizer() {
        return new GasTokenizer();
    }

    /**
     * A new instance should be created for each thread.
     */
    @Bean(name = "v8_tasFlowParser")
    @Scope("prototype")
    public TasFlowParserFormfillXmlImpl tasFlowParser() {
        return new TasFlowParserFormfillXmlImpl();
    }
}
