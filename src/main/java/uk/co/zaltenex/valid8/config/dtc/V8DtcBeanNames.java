/*
 * Collects the Spring bean names used to register and look up the parts of the dtc validation
 * engine, grouped by role: properties, persistence, parsing, formatting, tokenising, the GUI, data
 * access objects and services. Each value is a compile-time String constant, so Java copies it
 * into every class that refers to it, and a changed value takes effect only in classes recompiled
 * against it. Names are matched exactly as written, and the prefix varies between v8_dtc_, v8_dtc
 * with no underscore, and once v8.dtc. For that reason a name must be taken from its constant
 * rather than built from a pattern.
 */
package uk.co.zaltenex.valid8.config.dtc;

/**
 * Named beans for the DTC validation engine
 *
 */
public class V8DtcBeanNames {
    // PROPERTIES
    public static final String V8_DTC_PROPERTIES = "v8_dtc_properties";
    public static final String V8_DTC_PROPERTY_LOADER = "v8_dtc_propertyLoader";

    // HIBERNATE / SPRING JDBC
    public static final String V8_DTC_TRANSACTION_MANAGER = "v8_dtc_transactionManager";
    /**
     * Names in this group keep a lowercase first letter after v8_dtc_, while the injection and
     * service groups capitalise it; lookups are case-sensitive, so the two styles cannot be
     * swapped.
     */
    public static final String V8_DTC_SESSION_FACTORY = "v8_dtc_sessionFactory";
    public static final String V8_DTC_VALIDATION_FACTORY = "v8_dtc_validationFactory";
    public static final String V8_DTC_BEAN_VALIDATION_EVENT_LISTENER = "v8_dtc_beanValidationEventListener";
    public static final String V8_DTC_DATASOURCE = "v8_dtc_dataSource";

    // BEAN NAMERS AND REGISTERERS
    public static final String V8_DTC_DAO_BEAN_NAMER = "v8_dtc_daoBeanNamer";
    /**
     * The dao and service names each have their own namer and their own registerer, kept as
     * separate beans.
     */
    public static final String V8_DTC_SERVICE_BEAN_NAMER = "v8_dtc_serviceBeanNamer";
    public static final String V8_DTC_DAO_REGISTERER = "v8_dtc_daoRegisterer";
    public static final String V8_DTC_SERVICE_REGISTERER = "v8_dtc_serviceRegisterer";

    // INJECTIONS
    public static final String V8_DTC_VALIDATION_OTIONS = "v8_dtc_ValidationOptions";
    /**
     * Injection names capitalise the word after the prefix, as in v8_dtc_ScrollableDataset, and
     * that capital is part of the name.
     */
    public static final String V8_DTC_SCROLLABLE_DATASET = "v8_dtc_ScrollableDataset";
    public static final String V8_DTC_ITEM_VALIDATOR = "v8_dtc_ItemValidator";
    public static final String V8_DTC_FLOW_FACTORY = "v8_dtc_FlowFactory";
    public static final String V8_DTC_ERROR_HANDLER = "v8_dtc_ErrorHandler";
    public static final String V8_DTC_HEADER_PARSER = "v8_dtc_HeaderParser";
    public static final String V8_DTC_FOOTER_PARSER = "v8_dtc_FooterParser";
    public static final String V8_DTC_HEADER_DFG = "v8_dtc_HeaderDfg";
    public static final String V8_DTC_FOOTER_DFG = "v8_dtc_FooterDfg";
    public static final String V8_DTC_DI_FACTORY = "v8_dtc_DiFactory";
    public static final String V8_DTC_RECORD_PARSER = "v8_dtc_RecordParser";
    public static final String V8_DTC_DFG_LOADER = "v8_dtc_DfgLoader";
    public static final String V8_DTC_DFG = "v8_dtc_Dfg";
    public static final String V8_DTC_RANGE_PARSER = "v8_dtc_RangeParser";
    public static final String V8_DTC_DI_LOADER = "v8_dtc_DiLoader";
    public static final String V8_DTC_DATASET = "v8_dtc_Dataset";
    public static final String V8_DTC_DI = "v8_dtc_Di";

    // PARSING
    public static final String V8_DTC_DATE_VALIDATOR = "v8_dtc_DateValidator";
    /**
     * Parsing names follow the same capitalised form.
     */
    public static final String V8_DTC_RECORD = "v8_dtc_Record";
    // Data Items
    public static final String V8_DTC_AMBIENT_TEMPERATURE_DI = "v8_dtcAmbientTemperatureDi";
    /**
     * Data item names mix two forms: some keep the underscore after dtc, as in v8_dtc_CodeDi,
     * while others drop it, as in v8_dtcAmbientTemperatureDi, and each must be used exactly as its
     * constant gives it.
     */
    public static final String V8_DTC_CODE_DI = "v8_dtc_CodeDi";
    public static final String V8_DTC_CONSUMER_ENERGY_DI = "v8_dtcConsumerEnergyDi";
    public static final String V8_DTC_DATE_DI = "v8_dtc_DateDi";
    public static final String V8_DTC_DATE_TIME_DI = "v8_dtc_DateTimeDi";
    public static final String V8_DTC_EFFECTIVE_DATE_DI = "v8_dtcEffectiveDateDi";
    public static final String V8_DTC_IDENTIFIER_DI = "v8_dtcIdentifierDi";
    public static final String V8_DTC_INDICATOR_DI = "v8_dtc_IndicatorDi";
    public static final String V8_DTC_INTEGER_DI = "v8_dtc_IntegerDi";
    public static final String V8_DTC_METER_VALUE_DI = "v8_dtcMeterValueDi";
    public static final String V8_DTC_MONETARY_DI = "v8_dtc_MonetaryDi";
    public static final String V8_DTC_REAL_DI = "v8_dtc_RealDi";
    public static final String V8_DTC_RUN_NUMBER_DI = "v8_dtcRunNumberDi";
    public static final String V8_DTC_SHORT_DESCRIPTION_DI = "v8_dtcShortDescriptionDi";
    public static final String V8_DTC_STRING_DI = "v8_dtc_StringDi";
    public static final String V8_DTC_TEXT_DI = "v8_dtc_TextDi";
    public static final String V8_DTC_TIME_DI = "v8_dtcTimeDi";
    public static final String V8_DTC_TIMESTAMP_DI = "v8_dtcTimestampDi";
    public static final String V8_DTC_WHOLESALE_ENERGY_DI = "v8_dtc_WholesaleEnergyDi";

    // FORMATTING
    public static final String V8_DTC_FLOW_FORMATTER = "v8_dtc_FlowFormatter";
    /**
     * The formatter names all use the v8_dtc_ form with a capital.
     */
    public static final String V8_DTC_ITEM_FORMATTER = "v8_dtc_ItemFormatter";
    public static final String V8_DTC_FORMATTER_FACTORY = "v8_dtc_FormatterFactory";
    public static final String V8_DTC_FORMATTER = "v8_dtc_Formatter";

    // STRUCTURING
    public static final String V8_DTC_STRUCTURE_BUILDER = "v8_dtc_StructureBuilder";
    public static final String V8_DTC_DIC_BUILDER = "v8_dtc_DicBuilder";

    // FLOWS DIRECTORY
    public static final String V8_DTC_FLOW_LISTER = "v8_dtc_FlowLister";

    // TOKENISING
    public static final String V8_DTC_TOKENIZER = "v8_dtc_Tokenizer";
    public static final String V8_DTC_FLOW_PARSER = "v8_dtc_FlowParser";
    /**
     * From the checksum factory to the end of this group the names drop the underscore after dtc,
     * and CheckSum keeps its capital S.
     */
    public static final String V8_DTC_CHECKSUM_FACTORY = "v8_dtcCheckSumFactory";
    public static final String V8_DTC_VARIABLE_CHECKSUM = "v8_dtcVariableCheckSum";
    public static final String V8_DTC_FIXED_CHECKSUM = "v8_dtcFixedCheckSum";
    public static final String V8_DTC_POOL_CHECKSUM = "v8_dtcPoolCheckSum";
    public static final String V8_DTC_POOL_TRANSFER_CHECKSUM = "v8_dtcPoolTransferCheckSum";
    /**
     * Tokenizer names come in fixed, variable and pool kinds, with no pool transfer variant,
     * unlike the checksum names above.
     */
    public static final String V8_DTC_FIXED_TOKENIZER = "v8_dtcFixedTokenizer";
    public static final String V8_DTC_VARIABLE_TOKENIZER = "v8_dtcVariableTokenizer";
    public static final String V8_DTC_POOL_TOKENIZER = "v8_dtcPoolTokenizer";

    // MISC
    public static final String V8_DTC_VARIABLE_HEADER_DFG = "v8_dtcVariableHeaderDfg";
    /**
     * Header names cover the variable, fixed, pool and pool transfer kinds, while footer names
     * cover only variable, fixed and pool.
     */
    public static final String V8_DTC_FIXED_HEADER_DFG = "v8_dtcFixedHeaderDfg";
    public static final String V8_DTC_POOL_HEADER_DFG = "v8_dtcPoolHeaderDfg";
    public static final String V8_DTC_POOL_TRANSFER_HEADER_DFG = "v8_dtcPoolTransferHeaderDfg";
    public static final String V8_DTC_VARIABLE_FOOTER_DFG = "v8_dtcVariableFooterDfg";
    public static final String V8_DTC_FIXED_FOOTER_DFG = "v8_dtcFixedFooterDfg";
    public static final String V8_DTC_POOL_FOOTER_DFG = "v8_dtcPoolFooterDfg";
    public static final String V8_DTC_PARTICIPANT_ROLE_RULE = "v8_dtcParticipantRoleRule";
    public static final String V8_DTC_FLOW_ROLE_RULE = "v8_dtcFlowRoleRule";
    /**
     * This value alone separates v8 from dtc with a dot instead of an underscore, so a lookup must
     * use the dot.
     */
    public static final String V8_DTC_VARIABLE_FORMATTER = "v8.dtcVariableFormatter";

    // GUI
    public static final String V8_DTC_GUI_UTILITY = "v8_dtc_gui_utility";
    /**
     * GUI names use the v8_dtc_gui_ prefix followed by a lowercase word.
     */
    public static final String V8_DTC_GUI_BULK_VALIDATION_PANEL = "v8_dtc_gui_bulkValidationPanel";
    public static final String V8_DTC_GUI_DIRECTORY_CHOOSING_PANEL = "v8_dtc_gui_directoryChoosingPanel";
    public static final String V8_DTC_GUI_SPLASH = "v8_dtc_gui_splash";
    // GUI Panels
    public static final String V8_GUI_STANDARD_PANEL = "v8_dtc_gui_standardPanel";
    /**
     * The constant V8_GUI_STANDARD_PANEL above has no DTC in its name, but its value still carries
     * the v8_dtc_gui_ prefix.
     */
    public static final String V8_DTC_GUI_DATABASE_SCREEN = "v8_dtc_gui_databaseScreen";
    public static final String V8_DTC_GUI_DATABASE_DETAIL_PANEL = "v8_dtc_gui_databaseDetailPanel";
    public static final String V8_DTC_GUI_DATABASE_PANEL = "v8_dtc_gui_databasePanel";
    public static final String V8_DTC_GUI_CATALOGUE_PANEL = "v8_dtc_gui_cataloguePanel";
    public static final String V8_DTC_GUI_DIC_PANEL = "v8_dtc_gui_dicPanel";
    public static final String V8_DTC_GUI_ITEM_INPUT_PANEL = "v8_dtc_gui_itemInputPanel";
    public static final String V8_DTC_GUI_ITEM_PANEL = "v8_dtc_gui_itemPanel";
    public static final String V8_DTC_GUI_ITEM_AND_VALUE_INPUT_PANEL = "v8_dtc_gui_itemAndValueInputPanel";
    public static final String V8_DTC_GUI_VALIDATION_PANEL = "v8_dtc_gui_validationPanel";
    /**
     * The validation thread name is the only entry in the GUI group without gui_ in its value.
     */
    public static final String V8_DTC_GUI_VALIDATION_THREAD = "v8_dtc_validationThread";
    public static final String V8_DTC_GUI_FORMAT_PANEL = "v8_dtc_gui_formatPanel";
    public static final String V8_DTC_GUI_OPTIONS_PANEL = "v8_dtc_gui_optionsPanel";
    public static final String V8_DTC_GUI_FILE_CHOOSING_PANEL = "v8_dtc_gui_fileChoosingPanel";
    public static final String V8_DTC_GUI_REFORMAT_PANEL = "v8_dtc_gui_reformatPanel";
    public static final String V8_DTC_GUI_STRUCTURE_PANEL = "v8_dtc_gui_structurePanel";
    public static final String V8_DTC_GUI_FLOWS_PANEL = "v8_dtc_gui_flowsPanel";
    public static final String V8_DTC_GUI_FLOW_INPUT_PANEL = "v8_dtc_gui_flowInputPanel";
    public static final String V8_DTC_GUI_DIC_EXECUTE_PANEL = "v8_dtc_gui_dicExecutePanel";
    public static final String V8_DTC_GUI_STRUCTURE_EXECUTE_PANEL = "v8_dtc_gui_structureExecutePanel";
    public static final String V8_DTC_GUI_EXECUTE_PANEL = "v8_dtc_gui_executePanel";
    public static final String V8_DTC_GUI_TRUE_FALSE_SELECTOR = "v8_dtc_gui_trueFalseSelector";
    public static final String V8_DTC_GUI_TEXT_AREA_APPENDER = "v8_dtc_gui_textAreaAppender";

    // DATA ACCESS OBJECTS
    public static final String V8_DTC_DATA_GROUP_CONDITION_DAO = "v8_dtc_dataGroupConditionDao";
    /**
     * DAO names use v8_dtc_ with a lowercase word and end in Dao; the capitals in
     * v8_dtc_dataGroupXRefDao are part of the name.
     */
    public static final String V8_DTC_DATA_GROUP_DAO = "v8_dtc_dataGroupDao";
    public static final String V8_DTC_DATA_GROUP_XREF_DAO = "v8_dtc_dataGroupXRefDao";
    public static final String V8_DTC_DATA_GROUP_ITEM_DAO = "v8_dtc_dataGroupItemDao";
    public static final String V8_DTC_DATA_ITEM_DAO = "v8_dtc_dataItemDao";
    public static final String V8_DTC_VALID_SET_DAO = "v8_dtc_validSetDao";
    public static final String V8_DTC_VALID_SET_VALUE_DAO = "v8_dtc_validSetValueDao";
    /**
     * The mdd valid set value DAO has a name of its own, distinct from the plain valid set value
     * DAO, so the two register as separate beans.
     */
    public static final String V8_DTC_MDD_VALID_SET_VALUE_DAO = "v8_dtc_mddValidSetValueDao";
    public static final String V8_DTC_PARTICIPANT_ROLE_DAO = "v8_dtc_participantRoleDao";
    public static final String V8_DTC_HUB_ROLE_DAO = "v8_dtc_hubRoleDao";

    // SERVICES
    public static final String V8_DTC_DATAFLOW_SERVICE = "v8_dtc_DataflowService";
    /**
     * Service names go back to a capital after the prefix and end in Service.
     */
    public static final String V8_DTC_DATASET_SERVICE = "v8_dtc_DatasetService";
    public static final String V8_DTC_DATA_ITEM_SERVICE = "v8_dtc_DataItemService";
    public static final String V8_DTC_VERSION_HISTORY_SERVICE = "v8_dtc_VersionHistoryService";
    public static final String V8_DTC_FLOW_REQUIREMENT_SERVICE = "v8_dtc_FlowRequirementService";
    public static final String V8_DTC_PARTICIPANT_ROLE_SERVICE = "v8_dtc_ParticipantRoleService";
    public static final String V8_DTC_FLOW_ROLE_SERVICE = "v8_dtc_FlowRoleService";
}
