/*
 * Builds the Spring object graph for NGC flow validation. It covers record and flow parsing, the
 * data-item types, the loaders that read group and item definitions from DAOs, and the structure,
 * dictionary and flow-list builders. Most parsing and model objects are prototypes. Factories,
 * loaders and formatters are mostly singletons, and anonymous subclasses of them call back into
 * this configuration through lookup methods, so each lookup yields a fresh prototype. DAO and
 * service beans arrive through autowired fields whose v8_ngc_ names share the prefix set in the
 * namers' v8_ngc_%s format. Checksum and date settings come from the v8_ngc_properties bean.
 */
package uk.co.zaltenex.valid8.config.ngc;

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
import uk.co.zaltenex.valid8.dao.DaoRegisterer;
import uk.co.zaltenex.valid8.dao.DataGroupConditionDao;
import uk.co.zaltenex.valid8.dao.DataGroupDao;
import uk.co.zaltenex.valid8.dao.DataGroupItemDao;
import uk.co.zaltenex.valid8.dao.DataGroupXRefDao;
import uk.co.zaltenex.valid8.dao.DataItemDao;
import uk.co.zaltenex.valid8.dao.ValidSetDao;
import uk.co.zaltenex.valid8.dao.ValidSetValueDao;
import uk.co.zaltenex.valid8.dao.ngc.NgcDaoRegisterer;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.ngc.NgcFlowParserFormfillXmlImpl;
import uk.co.zaltenex.valid8.formatter.ngc.NgcFormatter;
import uk.co.zaltenex.valid8.formatter.ngc.NgcFormatterFactory;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.condition.RangeParser;
import uk.co.zaltenex.valid8.model.date.DateValidator;
import uk.co.zaltenex.valid8.model.ngc.NgcCodeDi;
import uk.co.zaltenex.valid8.model.ngc.NgcDataset;
import uk.co.zaltenex.valid8.model.ngc.NgcDateDi;
import uk.co.zaltenex.valid8.model.ngc.NgcDateTimeDi;
import uk.co.zaltenex.valid8.model.ngc.NgcDiFactory;
import uk.co.zaltenex.valid8.model.ngc.NgcFooterDfg;
import uk.co.zaltenex.valid8.model.ngc.NgcIndicatorDi;
import uk.co.zaltenex.valid8.model.ngc.NgcIntegerDi;
import uk.co.zaltenex.valid8.model.ngc.NgcMonetaryDi;
import uk.co.zaltenex.valid8.model.ngc.NgcNgcDateTimeDi;
import uk.co.zaltenex.valid8.model.ngc.NgcRealDi;
import uk.co.zaltenex.valid8.model.ngc.NgcRecord;
import uk.co.zaltenex.valid8.model.ngc.NgcRecordParser;
import uk.co.zaltenex.valid8.model.ngc.NgcStringDi;
import uk.co.zaltenex.valid8.model.ngc.NgcTextDi;
import uk.co.zaltenex.valid8.model.ngc.NgcTokenizer;
import uk.co.zaltenex.valid8.model.ngc.NgcWholesaleEnergyDi;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.parser.ScrollableDataset;
import uk.co.zaltenex.valid8.parser.ngc.NgcDefaultValidationOptions;
import uk.co.zaltenex.valid8.parser.ngc.NgcErrorHandlerImpl;
import uk.co.zaltenex.valid8.parser.ngc.NgcFlowFactory;
import uk.co.zaltenex.valid8.parser.ngc.NgcFlowFactoryImpl;
import uk.co.zaltenex.valid8.parser.ngc.NgcFooterParser;
import uk.co.zaltenex.valid8.parser.ngc.NgcItemValidator;
import uk.co.zaltenex.valid8.parser.ngc.NgcScrollableDataset;
import uk.co.zaltenex.valid8.parser.ngc.NgcValidationOptions;
import uk.co.zaltenex.valid8.service.DataItemService;
import uk.co.zaltenex.valid8.service.DataflowService;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.service.DefaultFlowFormatter;
import uk.co.zaltenex.valid8.service.DefaultItemFormatter;
import uk.co.zaltenex.valid8.service.DfgLoader;
import uk.co.zaltenex.valid8.service.DiLoader;
import uk.co.zaltenex.valid8.service.FlowRequirementService;
import uk.co.zaltenex.valid8.service.ServiceBeanNamer;
import uk.co.zaltenex.valid8.service.ServiceRegisterer;
import uk.co.zaltenex.valid8.service.VersionHistoryService;
import uk.co.zaltenex.valid8.service.ngc.NgcDiLoader;
import uk.co.zaltenex.valid8.service.ngc.NgcServiceRegisterer;
import uk.co.zaltenex.valid8.structure.FlowLister;
import uk.co.zaltenex.valid8.structure.ngc.NgcDicBuilder;
import uk.co.zaltenex.valid8.structure.ngc.NgcFlowLister;
import uk.co.zaltenex.valid8.structure.ngc.NgcStructureBuilder;

@Configuration
@Component
@EnableTransactionManagement(mode = AdviceMode.PROXY, order = 10, proxyTargetClass = false)
@Import(value = {XrefRuleCnfg.class})
public class NgcCoreCnfg {
    // Selected by name because two NgcProperties beans exist: NgcPropertiesImpl itself as a
    // configuration bean, and the instance its ngcProperties method returns.
    @Autowired
    @Qualifier("v8_ngc_properties")
    private NgcProperties mProperties;

    // Static, so the container can create it without instantiating this configuration or injecting
    // its fields. The configuration subclass does not intercept static methods, so each direct
    // call to this method builds a new namer.
    @Bean(name = "v8_ngc_daoBeanNamer")
    public static DaoBeanNamer daoBeanNamer() {
        DaoBeanNamer wBeanNamer = new DaoBeanNamer();
        // The %s placeholder takes the per-DAO part of the name; the DAO qualifiers in this class,
        // such as v8_ngc_dataItemDao, carry the same v8_ngc_ prefix.
        wBeanNamer.setFormat("v8_ngc_%s");

        return wBeanNamer;
    }

    @Bean(name = "v8_ngc_serviceBeanNamer")
    public static ServiceBeanNamer serviceBeanNamer() {
        ServiceBeanNamer wBeanNamer = new ServiceBeanNamer();
        // Same format as the DAO namer, so service names such as v8_ngc_DatasetService share the
        // v8_ngc_ prefix.
        wBeanNamer.setFormat("v8_ngc_%s");
        wBeanNamer.setPrefix("Ngc");
        wBeanNamer.setSuffix("Impl");

        return wBeanNamer;
    }

    @Bean(name = "v8_ngc_daoRegisterer")
    @Scope(value = "singleton")
    public static DaoRegisterer daoRegisterer() {
        NgcDaoRegisterer wRegisterer = new NgcDaoRegisterer();
        // This is a direct static call, so the registerer receives its own new DaoBeanNamer with
        // the same format, not the v8_ngc_daoBeanNamer bean instance.
        wRegisterer.setBeanNamer(daoBeanNamer());
        wRegisterer.setSessionFactoryName("v8_ngc_sessionFactory");
        // This registerer uses order 10 and the service registerer uses order 20; where the two
        // are sorted by this value, lower values come first under Spring's ordering convention.
        wRegisterer.setOrder(10);
        return wRegisterer;
    }

    @Bean(name = "v8_ngc_serviceRegisterer")
    @Scope(value = "singleton")
    public static ServiceRegisterer serviceRegisterer() {
        NgcServiceRegisterer wRegisterer = new NgcServiceRegisterer();
        // Both namers are fresh instances from the static methods, configured identically to the
        // named namer beans.
        wRegisterer.setDaoBeanNamer(daoBeanNamer());
        wRegisterer.setServiceBeanNamer(serviceBeanNamer());
        wRegisterer.setOrder(20);
        return wRegisterer;
    }

    @Bean(name = "v8_ngc_ValidationOptions")
    @Scope(value = "singleton")
    public NgcValidationOptions validationOptions() {
        NgcDefaultValidationOptions wOptions = new NgcDefaultValidationOptions();
        // The bean is a singleton, so the checksum flag is read once when it is created, and every
        // flow factory shares this one options object.
        wOptions.setDoChecksum(mProperties.isDoChecksum());
        return wOptions;
    }

    @Bean(name = "v8_ngc_ScrollableDataset")
    @Scope(value = "prototype")
    public ScrollableDataset scrollableDataset() {
        NgcScrollableDataset wDataset = new NgcScrollableDataset();

        return wDataset;
    }

    // Prototype, so each validator gets its own error handler, apart from the flow factories' ones.
    @Bean(name = "v8_ngc_ItemValidator")
    @Scope(value = "prototype")
    public ItemValidator itemValidator() {
        NgcItemValidator wValidator = new NgcItemValidator();
        wValidator.setErrorHandler(errorHandler());
        return wValidator;
    }

    @Bean(name = "v8_ngc_FlowFactory")
    @Scope(value = "prototype")
    public NgcFlowFactory flowFactory() {
        // The anonymous subclass turns getScrollableDataset into a lookup. Each call goes through
        // the container and returns a new prototype NgcScrollableDataset, so no two calls hand
        // back the same dataset.
        NgcFlowFactory wNgcFlowFactory = new NgcFlowFactoryImpl() {
            @Override
            public ScrollableDataset getScrollableDataset() {
                return NgcCoreCnfg.this.scrollableDataset();
            }
        };
        // Each factory is a prototype and gets its own error handler, record parser and footer
        // parser. All factories share the singleton validation options and the injected dataset
        // service.
        wNgcFlowFactory.setErrorHandler(errorHandler());
        wNgcFlowFactory.setDatasetService(mDatasetService);
        wNgcFlowFactory.setRecordParser(recordParser());
        wNgcFlowFactory.setValidationOptions(validationOptions());
        wNgcFlowFactory.setFooterParser(footerParser());

        return wNgcFlowFactory;
    }

    @Bean(name = "v8_ngc_ErrorHandler")
    @Scope(value = "prototype")
    public ErrorHandler errorHandler() {
        NgcErrorHandlerImpl wErrorHandlerImpl = new NgcErrorHandlerImpl();

        return wErrorHandlerImpl;
    }

    @Bean(name = "v8_ngc_FooterDfg")
    @Scope(value = "prototype")
    public NgcFooterDfg footerDfg() {
        NgcFooterDfg wFooterDfg = new NgcFooterDfg();
        return wFooterDfg;
    }

    @Bean(name = "v8_ngc_DiFactory")
    public DiFactory diFactory() {
        // The factory is a singleton, but each getter goes through the container to a prototype
        // data-item bean. As a result, every request for a code, date, integer or other item type
        // returns a new instance.
        return new NgcDiFactory() {

            @Override
            public Di<?> getCodeDi() {
                return NgcCoreCnfg.this.codeDi();
            }

            @Override
            public Di<?> getDateDi() {
                return NgcCoreCnfg.this.dateDi();
            }

            @Override
            public Di<?> getDateTimeDi() {
                return NgcCoreCnfg.this.dateTimeDi();
            }

            @Override
            public Di<?> getIndicatorDi() {
                return NgcCoreCnfg.this.indicatorDi();
            }

            @Override
            public Di<?> getIntegerDi() {
                return NgcCoreCnfg.this.integerDi();
            }

            @Override
            public Di<?> getMonetaryDi() {
                return NgcCoreCnfg.this.monetaryDi();
            }

            @Override
            public Di<?> getRealDi() {
                return NgcCoreCnfg.this.realDi();
            }

            @Override
            public Di<?> getStringDi() {
                return NgcCoreCnfg.this.stringDi();
            }

            @Override
            public Di<?> getTextDi() {
                return NgcCoreCnfg.this.textDi();
            }

            @Override
            public Di<?> getWholesaleEnergyDi() {
                return NgcCoreCnfg.this.wholesaleEnergyDi();
            }

            @Override
            public Di<?> getNgcDateTimeDi() {
                return NgcCoreCnfg.this.ngcDateTimeDi();
            }
        };
    }

    @Bean(name = "v8_ngc_FooterParser")
    @Scope(value = "prototype")
    public NgcFooterParser footerParser() {
        NgcFooterParser wFooterParser = new NgcFooterParser();
        return wFooterParser;
    }

    @Bean(name = "v8_ngc_RecordParser")
    @Scope(value = "prototype")
    public NgcRecordParser recordParser() {
        // Each getRecord call goes through the container and yields a new NgcRecord prototype.
        NgcRecordParser wRecordParser = new NgcRecordParser() {
            @Override
            public Record getRecord() {
                return NgcCoreCnfg.this.record();
            }
        };
        // Each parser holds its own tokenizer prototype, so the parsers created for different flow
        // factories and datasets never share one tokenizer.
        wRecordParser.setTokenizer(tokenizer());
        return wRecordParser;
    }

    @Bean(name = "v8_ngc_FlowFormatter")
    @Scope(value = "singleton")
    public DefaultFlowFormatter flowNameFormatter() {
        // Singleton, shared by the structure builder and the flow lister.
        DefaultFlowFormatter wFormatter = new DefaultFlowFormatter();
        return wFormatter;
    }

    @Bean(name = "v8_ngc_ItemFormatter")
    @Scope(value = "singleton")
    public DefaultItemFormatter itemFormatter() {
        // Singleton, shared by the structure builder and the dictionary builder.
        DefaultItemFormatter wFormatter = new DefaultItemFormatter();
        return wFormatter;
    }

    @Bean(name = "v8_ngc_DfgLoader")
    public DfgLoader dfgLoader() {
        // getDfg is overridden as a lookup, so the loader obtains a new prototype Dfg from the
        // container on each call.
        DfgLoader wDfgLoader = new DfgLoader() {
            @Override
            public Dfg getDfg() {
                return NgcCoreCnfg.this.dfg();
            }
        };
        // These three DAO fields are declared at the end of the class, before mDatasetService:
        // injecting the dataset service builds this loader, so the DAOs must be injected first.
        wDfgLoader.setDataGroupConditionDao(mDataGroupConditionDao);
        wDfgLoader.setDataGroupDao(mDataGroupDao);
        wDfgLoader.setDataGroupXRefDao(mDataGroupXRefDao);
        // The range parser and DI loader have the default singleton scope, so these calls return
        // the same instances the container holds.
        wDfgLoader.setRangeParser(rangeParser());
        wDfgLoader.setDiLoader(diLoader());
        return wDfgLoader;
    }

    @Bean(name = "v8_ngc_Dfg")
    @Scope(value = "prototype")
    public Dfg dfg() {
        Dfg wDfg = new Dfg();
        return wDfg;
    }

    @Bean(name = "v8_ngc_RangeParser")
    public RangeParser rangeParser() {
        RangeParser wRangeParser = new RangeParser();
        return wRangeParser;
    }

    //@formatter:off
    @Autowired
    @Qualifier("v8_ngc_dataGroupItemDao")
    private DataGroupItemDao mDataGroupItemDao;

    @Autowired
    @Qualifier("v8_ngc_dataItemDao")
    private DataItemDao mDataItemDao;

    @Autowired
    @Qualifier("v8_ngc_validSetDao")
    private ValidSetDao mValidSetDao;

    @Autowired
    @Qualifier("v8_ngc_validSetValueDao")
    private ValidSetValueDao mValidSetValueDao;
    //@formatter:on

    @Bean(name = "v8_ngc_DiLoader")
    public DiLoader diLoader() {
        // These four DAO fields must already be set when this method runs. They are declared above
        // mDatasetService, whose injection reaches this method through dfgLoader.
        NgcDiLoader wDiLoader = new NgcDiLoader();
        wDiLoader.setDataGroupItemDao(mDataGroupItemDao);
        wDiLoader.setDataItemDao(mDataItemDao);
        wDiLoader.setValidSetDao(mValidSetDao);
        wDiLoader.setValidSetValueDao(mValidSetValueDao);
        // diFactory is a singleton, so the loader keeps the one shared factory, whose getters
        // still hand out a new data item per call.
        wDiLoader.setFactory(diFactory());
        return wDiLoader;
    }

    @Bean(name = "v8_ngc_Dataset")
    @Scope(value = "prototype")
    public NgcDataset dataset() {
        // Each dataset gets a new NgcFooterDfg on every getFooterDfg call, plus its own record
        // parser and tokenizer.
        NgcDataset wDataset = new NgcDataset() {

            @Override
            public NgcFooterDfg getFooterDfg() {
                return NgcCoreCnfg.this.footerDfg();
            }

        };
        wDataset.setRecordParser(recordParser());
        return wDataset;
    }

    @Bean(name = "v8_ngc_DateValidator")
    @Scope(value = "prototype")
    public DateValidator dateValidator() {
        // Prototype, so each validator copies the start year, end year and time zone from the
        // properties at the moment it is created.
        DateValidator wDateValidator = new DateValidator();
        wDateValidator.setStartYear(mProperties.getStartYear());
        wDateValidator.setEndYear(mProperties.getEndYear());
        wDateValidator.setTimeZone(mProperties.getTimeZone());
        return wDateValidator;
    }

    @Bean(name = "v8_ngc_Record")
    @Scope(value = "prototype")
    public NgcRecord record() {
        NgcRecord wRecord = new NgcRecord();
        return wRecord;
    }

    @Bean(name = "v8_ngc_CodeDi")
    @Scope(value = "prototype")
    public NgcCodeDi codeDi() {
        // Prototype scope is what lets the diFactory getters return a separate instance per call;
        // the same holds for each data-item bean that follows.
        NgcCodeDi wDi = new NgcCodeDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_DateDi")
    @Scope(value = "prototype")
    public NgcDateDi dateDi() {
        NgcDateDi wDi = new NgcDateDi();
        return wDi;
    }


    @Bean(name = "v8_ngc_DateTimeDi")
    @Scope(value = "prototype")
    public NgcDateTimeDi dateTimeDi() {
        NgcDateTimeDi wDi = new NgcDateTimeDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_IndicatorDi")
    @Scope(value = "prototype")
    public NgcIndicatorDi indicatorDi() {
        NgcIndicatorDi wDi = new NgcIndicatorDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_IntegerDi")
    @Scope(value = "prototype")
    public NgcIntegerDi integerDi() {
        NgcIntegerDi wDi = new NgcIntegerDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_MonetaryDi")
    @Scope(value = "prototype")
    public NgcMonetaryDi monetaryDi() {
        NgcMonetaryDi wDi = new NgcMonetaryDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_NgcDateTimeDi")
    @Scope(value = "prototype")
    public NgcNgcDateTimeDi ngcDateTimeDi() {
        NgcNgcDateTimeDi wDi = new NgcNgcDateTimeDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_RealDi")
    @Scope(value = "prototype")
    public NgcRealDi realDi() {
        NgcRealDi wDi = new NgcRealDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_StringDi")
    @Scope(value = "prototype")
    public NgcStringDi stringDi() {
        NgcStringDi wDi = new NgcStringDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_TextDi")
    @Scope(value = "prototype")
    public NgcTextDi textDi() {
        NgcTextDi wDi = new NgcTextDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_WholesaleEnergyDi")
    @Scope(value = "prototype")
    public NgcWholesaleEnergyDi wholesaleEnergyDi() {
        NgcWholesaleEnergyDi wDi = new NgcWholesaleEnergyDi();
        return wDi;
    }

    @Bean(name = "v8_ngc_Tokenizer")
    @Scope(value = "prototype")
    public NgcTokenizer tokenizer() {
        // Prototype, so every record parser built by recordParser receives its own tokenizer.
        NgcTokenizer wTokenizer = new NgcTokenizer();
        return wTokenizer;
    }

    //@formatter:off
    @Autowired
    @Qualifier("v8_ngc_DataflowService")
    private DataflowService mDataflowService;

    // These service fields are read only when structureBuilder, dicBuilder and ngcFlowLister build
    // their beans.
    @Autowired
    @Qualifier("v8_ngc_DataItemService")
    private DataItemService mDataItemService;

    @Autowired
    @Qualifier("v8_ngc_VersionHistoryService")
    private VersionHistoryService mVersionHistoryService;

    @Autowired
    @Qualifier("v8_ngc_FlowRequirementService")
    private FlowRequirementService mFlowRequirementService;
    //@formatter:on

    @Bean(name = "v8_ngc_StructureBuilder")
    public NgcStructureBuilder structureBuilder() {
        NgcStructureBuilder wBuilder = new NgcStructureBuilder();
        // mDatasetService is the last field declared in the class, so it is injected after every
        // DAO and service field above it.
        wBuilder.setDatasetService(mDatasetService);
        wBuilder.setFlowFormatter(flowNameFormatter());
        wBuilder.setItemFormatter(itemFormatter());
        wBuilder.setVersionHistoryService(mVersionHistoryService);
        wBuilder.setFlowRequirementService(mFlowRequirementService);

        return wBuilder;
    }

    @Bean(name = "v8_ngc_DicBuilder")
    public NgcDicBuilder dicBuilder() {
        NgcDicBuilder wBuilder = new NgcDicBuilder();
        wBuilder.setDataItemService(mDataItemService);
        wBuilder.setVersionHistoryService(mVersionHistoryService);
        wBuilder.setItemFormatter(itemFormatter());
        return wBuilder;
    }

    @Bean(name = "v8_ngc_FlowLister")
    public FlowLister ngcFlowLister() {
        NgcFlowLister wLister = new NgcFlowLister();
        wLister.setDataflowService(mDataflowService);
        wLister.setFlowNameFormatter(flowNameFormatter());
        return wLister;
    }

    @Bean(name = "v8_ngc_FormatterFactory")
    @Scope(value = "singleton")
    public NgcFormatterFactory formatterFactory() {
        // The factory is a singleton, but getNgcFormatter goes through the container, so each call
        // returns a new NgcFormatter prototype.
        NgcFormatterFactory wFactory = new NgcFormatterFactory() {
            @Override
            public FlowFormatter getNgcFormatter() {
                return NgcCoreCnfg.this.formatter();
            }
        };
        return wFactory;
    }

    @Bean(name = "v8_ngc_Formatter")
    @Scope(value = "prototype")
    public FlowFormatter formatter() {
        NgcFormatter wFormatter = new NgcFormatter();
        return wFormatter;
    }

    //@formatter:off
    @Bean(name = "v8_ngc_FlowParser")
    @Scope(value = "prototype")
    public NgcFlowParserFormfillXmlImpl flowParser() {
        // Prototype, so each lookup yields a new parser; no properties or collaborators are set on
        // it here.
        return new NgcFlowParserFormfillXmlImpl();
    }
    //@formatter:on

    @Autowired
    @Qualifier("v8_ngc_dataGroupConditionDao")
    public DataGroupConditionDao mDataGroupConditionDao;

    @Autowired
    @Qualifier("v8_ngc_dataGroupDao")
    public DataGroupDao mDataGroupDao;

    @Autowired
    @Qualifier("v8_ngc_dataGroupXRefDao")
    public DataGroupXRefDao mDataGroupXRefDao;

    //@formatter:off
    @Autowired
    @Qualifier("v8_ngc_DatasetService")
    private DatasetService mDatasetService;
    //@formatter:on
}
