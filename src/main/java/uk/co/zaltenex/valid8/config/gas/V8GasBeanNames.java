/*
 * Holds the Spring bean names of the gas part of the application as public String constants, so
 * the code that defines a bean and the code that looks it up or qualifies an injection share one
 * spelling. The class has no state and no methods. Each constant is a compile-time constant, so
 * Java copies its value into every class that reads it, and a changed value takes effect there
 * only after those classes are recompiled. The names are grouped as infrastructure, per-format
 * parsing beans, GUI, DAOs and services.
 */
package uk.co.zaltenex.valid8.config.gas;

/**
 * Purpose: a central place for managing bean names of spring managed beans for the V8 application
 */
public class V8GasBeanNames {

    // database factories etc
    public static final String V8_GAS_PROPERTIES = "v8_gas_properties"; // the global properties for this package
    /**
     * Bean lookup by name is exact and case-sensitive, so these values should be used through the
     * constants rather than retyped; "v8_gas_propertyLoader" and "v8_gas_PropertyLoader" would
     * name two different beans.
     */
    public static final String V8_GAS_PROPERTY_LOADER = "v8_gas_propertyLoader"; // the property loader bean for this package

    /**
     * One Spring context keeps one bean per name, so a second transaction manager would need its
     * own string; a later definition under the same name either replaces the earlier one or fails,
     * depending on the context's settings.
     */
    public static final String V8_GAS_TRANSACTION_MANAGER = "v8_gas_transactionManager"; // the recipient of the hibernate session. Spring should manage this
    public static final String V8_GAS_SESSION_FACTORY = "v8_gas_sessionFactory"; // the hibernate session factory
    public static final String V8_GAS_VALIDATION_FACTORY = "v8_gas_validationFactory"; // the validation factory bean
    public static final String V8_GAS_BEAN_VALIDATION_EVENT_LISTENER = "v8_gas_beanValidationEventListener"; // the bean validation event listener bean
    /**
     * The "gas" segment keeps these names apart from the NGC configuration, which registers its
     * pool as "v8_ngc_dataSource", so the two names do not clash if both configurations share a
     * context.
     */
    public static final String V8_GAS_DATASOURCE = "v8_gas_dataSource"; // the app's datasource

    public static final String V8_GAS_DAO_BEAN_NAMER = "v8_gas_daoBeanNamer"; // the dao bean namer (utility class)
    public static final String V8_GAS_SERVICE_BEAN_NAMER = "v8_gas_serviceBeanNamer"; // the service bean namer (utility class)

    public static final String V8_GAS_DAO_REGISTERER = "v8_gas_daoRegisterer"; // the dao registerer (holds all daos in the application)
    public static final String V8_GAS_SERVICE_REGISTERER = "v8_gas_serviceRegisterer"; // the service registerer (holds all services in the application)

    /**
     * From here the values switch to "v8_gas_" followed by a capitalised word, unlike the lower
     * camel case above, so the case of each value must be copied exactly.
     */
    public static final String V8_GAS_VALIDATION_OPTIONS = "v8_gas_ValidationOptions";
    public static final String V8_GAS_SCROLLABLE_DATASET = "v8_gas_ScrollableDataset";
    public static final String V8_GAS_FLOW_FACTORY = "v8_gas_FlowFactory";
    public static final String V8_GAS_ERROR_HANDLER = "v8_gas_ErrorHandler";
    public static final String V8_GAS_HEADER_PARSER = "v8_gas_HeaderParser";
    public static final String V8_GAS_FOOTER_PARSER = "v8_gas_FooterParser";
    public static final String V8_GAS_DI_FACTORY = "v8_gas_DiFactory";
    public static final String V8_GAS_RECORD_PARSER = "v8_gas_RecordParser";
    public static final String V8_GAS_DFG_LOADER = "v8_gas_DfgLoader";
    /**
     * V8_GAS_DFG and V8_GAS_DFG_LOADER differ only by a suffix; a name lookup never matches on a
     * prefix, so "v8_gas_Dfg" resolves only the bean registered under exactly that string.
     */
    public static final String V8_GAS_DFG = "v8_gas_Dfg";
    public static final String V8_GAS_RANGE_PARSER = "v8_gas_RangeParser";
    public static final String V8_GAS_DI_LOADER = "v8_gas_DiLoader";
    public static final String V8_GAS_DATASET = "v8_gas_Dataset";
    public static final String V8_GAS_DI = "v8_gas_Di";
    public static final String V8_GAS_DATE_VALIDATOR = "v8_gas_DateValidator";
    public static final String V8_GAS_RECORD = "v8_gas_Record";
    /**
     * These eight typed names, through V8_GAS_TIME_DI, are distinct strings from each other and
     * from V8_GAS_DI, so a bean can be registered under each side by side.
     */
    public static final String V8_GAS_CODE_DI = "v8_gas_CodeDi";
    public static final String V8_GAS_DATE_DI = "v8_gas_DateDi";
    public static final String V8_GAS_IDENTIFIER_DI = "v8_gas_IdentifierDi";
    public static final String V8_GAS_INTEGER_DI = "v8_gas_IntegerDi";
    public static final String V8_GAS_REAL_DI = "v8_gas_RealDi";
    public static final String V8_GAS_STRING_DI = "v8_gas_StringDi";
    public static final String V8_GAS_TEXT_DI = "v8_gas_TextDi";
    public static final String V8_GAS_TIME_DI = "v8_gas_TimeDi";
    public static final String V8_GAS_FLOW_FORMATTER = "v8_gas_FlowFormatter";
    public static final String V8_GAS_ITEM_FORMATTER = "v8_gas_ItemFormatter";
    public static final String V8_GAS_STRUCTURE_BUILDER = "v8_gas_StructureBuilder";
    public static final String V8_GAS_DIC_BUILDER = "v8_gas_DicBuilder";
    public static final String V8_GAS_FLOW_LISTER = "v8_gas_FlowLister";
    public static final String V8_GAS_FORMATTER_FACTORY = "v8_gas_FormatterFactory";
    public static final String V8_GAS_ITEM_VALIDATOR = "v8_gas_ItemValidator";

    /**
     * The format-specific names drop the "gas_" segment and read "v8_" plus the format word, so
     * V8_GAS_BISCUIT_HEADER resolves to "v8_biscuitHeader". V8_GAS_BISCUIT_FORMATTER is the
     * exception in this block and keeps the segment as "v8_gasBiscuitFormatter", with no
     * underscore after "gas".
     */
    public static final String V8_GAS_BISCUIT_HEADER = "v8_biscuitHeader";
    public static final String V8_GAS_BISCUIT_HEADER_DFG = "v8_biscuitHeaderDfg";
    public static final String V8_GAS_BISCUIT_TEST_FLAGS = "v8_biscuitTestFlags";
    public static final String V8_GAS_BISCUIT_ACCEPTANCE_CODES = "v8_biscuitAcceptanceCodes";
    public static final String V8_GAS_BISCUIT_FOOTER_DFG = "v8_biscuitFooterDfg";
    public static final String V8_GAS_BISCUIT_FORMATTER = "v8_gasBiscuitFormatter";
    public static final String V8_GAS_BISCUIT_TOKENIZER = "v8_biscuitTokenizer";
    public static final String V8_GAS_BISCUIT_FLOW_PARSER = "v8_biscuitFlowParser";
    public static final String V8_GAS_BISCUIT_FLOW_BUILDER = "v8_biscuitFlowBuilder";

    /**
     * Every format block has names for a header, a header Dfg, a footer Dfg, a formatter, a
     * tokenizer and a flow parser. Biscuit also adds test flags, acceptance codes and a flow
     * builder.
     */
    public static final String V8_GAS_IX_HEADER = "v8_ixHeader";
    public static final String V8_GAS_IX_HEADER_DFG = "v8_ixHeaderDfg";
    public static final String V8_GAS_IX_FOOTER_DFG = "v8_ixFooterDfg";
    public static final String V8_GAS_IX_FORMATTER = "v8_ixFormatter";
    public static final String V8_GAS_IX_TOKENIZER = "v8_ixTokenizer";
    public static final String V8_GAS_IX_FLOW_PARSER = "v8_ixFlowParser";

    public static final String V8_GAS_NEXUS_HEADER = "v8_nexusHeader";
    public static final String V8_GAS_NEXUS_HEADER_DFG = "v8_nexusHeaderDfg";
    public static final String V8_GAS_NEXUS_FOOTER_DFG = "v8_nexusFooterDfg";
    public static final String V8_GAS_NEXUS_FORMATTER = "v8_nexusFormatter";
    public static final String V8_GAS_NEXUS_TOKENIZER = "v8_nexusTokenizer";
    public static final String V8_GAS_NEXUS_FLOW_PARSER = "v8_nexusFlowParser";

    public static final String V8_GAS_PROTEUS_HEADER = "v8_proteusHeader";
    public static final String V8_GAS_PROTEUS_HEADER_DFG = "v8_proteusHeaderDfg";
    public static final String V8_GAS_PROTEUS_FOOTER_DFG = "v8_proteusFooterDfg";
    public static final String V8_GAS_PROTEUS_FORMATTER = "v8_proteusFormatter";
    public static final String V8_GAS_PROTEUS_TOKENIZER = "v8_proteusTokenizer";
    public static final String V8_GAS_PROTEUS_FLOW_PARSER = "v8_proteusFlowParser";

    /**
     * Rgma is the only block besides biscuit that also names a flow builder.
     */
    public static final String V8_GAS_RGMA_HEADER = "v8_rgmaHeader";
    public static final String V8_GAS_RGMA_HEADER_DFG = "v8_rgmaHeaderDfg";
    public static final String V8_GAS_RGMA_FOOTER_DFG = "v8_rgmaFooterDfg";
    public static final String V8_GAS_RGMA_FORMATTER = "v8_rgmaFormatter";
    public static final String V8_GAS_RGMA_TOKENIZER = "v8_rgmaTokenizer";
    public static final String V8_GAS_RGMA_FLOW_BUILDER = "v8_rgmaFlowBuilder";
    public static final String V8_GAS_RGMA_FLOW_PARSER = "v8_rgmaFlowParser";

    public static final String V8_GAS_TAS_HEADER = "v8_tasHeader";
    public static final String V8_GAS_TAS_HEADER_DFG = "v8_tasHeaderDfg";
    public static final String V8_GAS_TAS_FOOTER_DFG = "v8_tasFooterDfg";
    public static final String V8_GAS_TAS_FORMATTER = "v8_tasFormatter";
    public static final String V8_GAS_TAS_TOKENIZER = "v8_tasTokenizer";
    public static final String V8_GAS_TAS_FLOW_PARSER = "v8_tasFlowParser";
    
    // GUI stuff etc
    public static final String V8_GAS_GUI_UTILITY = "v8_gas_gui_utility"; // the utility class
    /**
     * GUI names use the "v8_gas_gui_" prefix followed by lower camel case.
     */
    public static final String V8_GAS_GUI_BULK_VALIDATION_PANEL = "v8_gas_gui_bulkValidationPanel";
    public static final String V8_GAS_GUI_DIRECTORY_CHOOSING_PANEL = "v8_gas_gui_directoryChoosingPanel";
    public static final String V8_GAS_GUI_SPLASH = "v8_gas_gui_splash"; // the splash frame
    public static final String V8_GAS_GUI_DATABASE_SCREEN = "v8_gas_gui_databaseScreen"; // the database screen
    public static final String V8_GAS_GUI_DATABASE_DETAIL_PANEL = "v8_gas_gui_databaseDetailPanel"; // the database detail panel
    public static final String V8_GAS_GUI_DATABASE_PANEL = "v8_gas_gui_databasePanel"; // the database panel
    public static final String V8_GAS_GUI_CATALOGUE_PANEL = "v8_gas_gui_cataloguePanel"; // the catalogue panel
    public static final String V8_GAS_GUI_DIC_PANEL = "v8_gas_gui_dicPanel"; // the dataitem catalogue panel
    public static final String V8_GAS_GUI_ITEM_INPUT_PANEL = "v8_gas_gui_itemInputPanel";
    public static final String V8_GAS_GUI_VALIDATION_PANEL = "v8_gas_gui_validationPanel";
    /**
     * This is the one GUI constant whose value lacks the "gui_" segment: it resolves to
     * "v8_gas_validationThread", and lookups must use that exact form.
     */
    public static final String V8_GAS_GUI_VALIDATION_THREAD = "v8_gas_validationThread";
    public static final String V8_GAS_GUI_FORMAT_PANEL = "v8_gas_gui_formatPanel";
    public static final String V8_GAS_GUI_OPTIONS_PANEL = "v8_gas_gui_optionsPanel";
    public static final String V8_GAS_GUI_FILE_CHOOSING_PANEL = "v8_gas_gui_fileChoosingPanel";
    public static final String V8_GAS_GUI_REFORMAT_PANEL = "v8_gas_gui_reformatPanel";
    public static final String V8_GAS_GUI_STRUCTURE_PANEL = "v8_gas_gui_structurePanel";
    public static final String V8_GAS_GUI_FLOWS_PANEL = "v8_gas_gui_flowsPanel";
    public static final String V8_GAS_GUI_FLOW_INPUT_PANEL = "v8_gas_gui_flowInputPanel";
    public static final String V8_GAS_GUI_ITEM_PANEL = "v8_gas_gui_itemPanel";
    public static final String V8_GAS_GUI_ITEM_AND_VALUE_INPUT_PANEL = "v8_gas_gui_itemAndValueInputPanel";

    // daos
    public static final String V8_GAS_DATA_GROUP_CONDITION_DAO = "v8_gas_dataGroupConditionDao";
    public static final String V8_GAS_DATA_GROUP_DAO = "v8_gas_dataGroupDao";
    /**
     * Note the capital R in "XRef". With case-sensitive matching, "v8_gas_dataGroupXrefDao" would
     * not find this bean.
     */
    public static final String V8_GAS_DATA_GROUP_XREF_DAO = "v8_gas_dataGroupXRefDao";
    public static final String V8_GAS_DATA_GROUP_ITEM_DAO = "v8_gas_dataGroupItemDao";
    public static final String V8_GAS_DATA_ITEM_DAO = "v8_gas_dataItemDao";
    public static final String V8_GAS_VALID_SET_DAO = "v8_gas_validSetDao";
    public static final String V8_GAS_VALID_SET_VALUE_DAO = "v8_gas_validSetValueDao";

    // services
    public static final String V8_GAS_DATAFLOW_SERVICE = "v8_gas_DataflowService";
    /**
     * Service names start with a capital after the prefix and end in "Service", so
     * "v8_gas_DataItemService" and the DAO name "v8_gas_dataItemDao" differ in both case and
     * suffix.
     */
    public static final String V8_GAS_DATASET_SERVICE = "v8_gas_DatasetService";
    public static final String V8_GAS_DATA_ITEM_SERVICE = "v8_gas_DataItemService";
    public static final String V8_GAS_VERSION_HISTORY_SERVICE = "v8_gas_VersionHistoryService";
    public static final String V8_GAS_FLOW_REQUIREMENT_SERVICE = "v8_gas_FlowRequirementService";
    public static final String V8_GAS_FLOW_ALIAS_SERVICE = "v8_gas_FlowAliasService";
    public static final String V8_GAS_FLOW_GROUP_SERVICE = "v8_gas_FlowGroupService";

}
