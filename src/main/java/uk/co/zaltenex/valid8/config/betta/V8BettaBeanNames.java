/*
 * Gathers the bean names of the betta profile as string constants, so that bean definitions and
 * the injection points that ask for them by qualifier share one spelling instead of each repeating
 * a literal. Most values start with v8_betta_ and then carry a lowerCamel or UpperCamel suffix,
 * with a gui_ segment added for Swing components. The dtc configuration classes name their beans
 * the same way with v8_dtc_, but they write those strings inline rather than through a class like
 * this one.
 */
package uk.co.zaltenex.valid8.config.betta;

public class V8BettaBeanNames {

	/**
	 * Spring matches bean names exactly and case-sensitively, so a lookup must use the value as
	 * written here; the dtc counterpart is injected elsewhere under the qualifier
	 * v8_dtc_properties.
	 */
	public static final String V8_BETTA_PROPERTIES       = "v8_betta_properties";
	
	public static final String V8_BETTA_PROPERTY_LOADER  = "v8_betta_propertyLoader";

	/**
	 * The next five names parallel the persistence beans that DtcCnfg builds under v8_dtc_ names,
	 * where the transaction manager is wired from the session factory and the data source.
	 */
	public static final String V8_BETTA_TRANSACTION_MANAGER = "v8_betta_transactionManager";
	
	public static final String V8_BETTA_SESSION_FACTORY = "v8_betta_sessionFactory";

	public static final String V8_BETTA_VALIDATION_FACTORY = "v8_betta_validationFactory";

	public static final String V8_BETTA_BEAN_VALIDATION_EVENT_LISTENER = "v8_betta_beanValidationEventListener";
	
	public static final String V8_BETTA_DATASOURCE = "v8_betta_dataSource";

	public static final String V8_BETTA_DAO_BEAN_NAMER = "v8_betta_daoBeanNamer";

	public static final String V8_BETTA_SERVICE_BEAN_NAMER = "v8_betta_serviceBeanNamer";

	public static final String V8_BETTA_DAO_REGISTERER = "v8_betta_daoRegisterer";

	public static final String V8_BETTA_SERVICE_REGISTERER = "v8_betta_serviceRegisterer";

	/**
	 * From here the suffix switches from lowerCamel to UpperCamel (v8_betta_ItemValidator against
	 * v8_betta_daoRegisterer above), so the casing of each suffix has to be copied exactly rather
	 * than inferred from its neighbours.
	 */
	public static final String V8_BETTA_ITEM_VALIDATOR = "v8_betta_ItemValidator";

	/**
	 * Callers refer to this constant by the identifier exactly as spelled here; its value reads
	 * v8_betta_ValidationOptions.
	 */
	public static final String V8_BETTA_VALIDATION_OTIONS = "v8_betta_ValidationOptions";

	public static final String V8_BETTA_SCROLLABLE_DATASET = "v8_betta_ScrollableDataset";
	
	public static final String V8_BETTA_FLOW_FACTORY = "v8_betta_FlowFactory";

	public static final String V8_BETTA_ERROR_HANDLER = "v8_betta_ErrorHandler";

	public static final String V8_BETTA_DFG_LOADER = "v8_betta_DfgLoader";

	public static final String V8_BETTA_HEADER_DFG = "v8_betta_HeaderDfg";

	public static final String V8_BETTA_FOOTER_DFG = "v8_betta_FooterDfg";

	public static final String V8_BETTA_DFG = "v8_betta_Dfg";

	public static final String V8_BETTA_HEADER_PARSER = "v8_betta_HeaderParser";

	public static final String V8_BETTA_FOOTER_PARSER = "v8_betta_FooterParser";

	public static final String V8_BETTA_RECORD_PARSER = "v8_betta_RecordParser";

	public static final String V8_BETTA_RANGE_PARSER = "v8_betta_RangeParser";

	public static final String V8_BETTA_DATASET = "v8_betta_Dataset";

	public static final String V8_BETTA_DATE_VALIDATOR = "v8_betta_DateValidator";

	public static final String V8_BETTA_RECORD = "v8_betta_Record";

	/**
	 * This block holds a factory, a loader and a general Di name, followed by eleven names for
	 * specific Di kinds, from Code through WholesaleEnergy.
	 */
	public static final String V8_BETTA_DI_FACTORY = "v8_betta_DiFactory";

	public static final String V8_BETTA_DI_LOADER = "v8_betta_DiLoader";

	public static final String V8_BETTA_DI = "v8_betta_Di";

	public static final String V8_BETTA_CODE_DI = "v8_betta_CodeDi";

	public static final String V8_BETTA_DATE_DI = "v8_betta_DateDi";

	public static final String V8_BETTA_DATE_TIME_DI = "v8_betta_DateTimeDi";

	public static final String V8_BETTA_INDICATOR_DI = "v8_betta_IndicatorDi";

	public static final String V8_BETTA_INTEGER_DI = "v8_betta_IntegerDi";

	public static final String V8_BETTA_MONETARY_DI = "v8_betta_MonetaryDi";

	public static final String V8_BETTA_NGC_DATE_TIME_DI = "v8_betta_NgcDateTimeDi";

	public static final String V8_BETTA_REAL_DI = "v8_betta_RealDi";

	public static final String V8_BETTA_STRING_DI = "v8_betta_StringDi";

	public static final String V8_BETTA_TEXT_DI = "v8_betta_TextDi";

	public static final String V8_BETTA_WHOLESALE_ENERGY_DI = "v8_betta_WholesaleEnergyDi";

	public static final String V8_BETTA_FLOW_FORMATTER = "v8_betta_FlowFormatter";

	public static final String V8_BETTA_ITEM_FORMATTER = "v8_betta_ItemFormatter";

	public static final String V8_BETTA_FORMATTER_FACTORY = "v8_betta_FormatterFactory";

	public static final String V8_BETTA_FORMATTER = "v8_betta_Formatter";

	public static final String V8_BETTA_STRUCTURE_BUILDER = "v8_betta_StructureBuilder";

	public static final String V8_BETTA_DIC_BUILDER = "v8_betta_DicBuilder";

	public static final String V8_BETTA_FLOW_LISTER = "v8_betta_FlowLister";

	public static final String V8_BETTA_TOKENIZER = "v8_betta_Tokenizer";

	public static final String V8_BETTA_FLOW_PARSER = "v8_betta_FlowParser";

	/**
	 * GUI names insert gui_ after the prefix, and DtcGuiCnfg registers its panels with the same
	 * suffixes under v8_dtc_gui_, for example v8_dtc_gui_bulkValidationPanel.
	 */
	public static final String V8_BETTA_GUI_UTILITY = "v8_betta_gui_utility";

	public static final String V8_BETTA_GUI_BULK_VALIDATION_PANEL = "v8_betta_gui_bulkValidationPanel";

	public static final String V8_BETTA_GUI_DIRECTORY_CHOOSING_PANEL = "v8_betta_gui_directoryChoosingPanel";

	public static final String V8_BETTA_GUI_SPLASH = "v8_betta_gui_splash";
	
	public static final String V8_GUI_STANDARD_PANEL = "v8_betta_gui_standardPanel";

	public static final String V8_BETTA_GUI_DATABASE_SCREEN = "v8_betta_gui_databaseScreen";

	public static final String V8_BETTA_GUI_DATABASE_DETAIL_PANEL = "v8_betta_gui_databaseDetailPanel";

	public static final String V8_BETTA_GUI_DATABASE_PANEL = "v8_betta_gui_databasePanel";

	public static final String V8_BETTA_GUI_CATALOGUE_PANEL = "v8_betta_gui_cataloguePanel";

	public static final String V8_BETTA_GUI_DIC_PANEL = "v8_betta_gui_dicPanel";

	public static final String V8_BETTA_GUI_ITEM_INPUT_PANEL = "v8_betta_gui_itemInputPanel";

	public static final String V8_BETTA_GUI_VALIDATION_PANEL = "v8_betta_gui_validationPanel";

	/**
	 * Unlike its neighbours, this value has no gui_ segment, which matches the
	 * v8_dtc_validationThread bean that DtcGuiCnfg declares as a prototype.
	 */
	public static final String V8_BETTA_GUI_VALIDATION_THREAD = "v8_betta_validationThread";

	public static final String V8_BETTA_GUI_FORMAT_PANEL = "v8_betta_gui_formatPanel";

	public static final String V8_BETTA_GUI_OPTIONS_PANEL = "v8_betta_gui_optionsPanel";

	public static final String V8_BETTA_GUI_FILE_CHOOSING_PANEL = "v8_betta_gui_fileChoosingPanel";

	public static final String V8_BETTA_GUI_REFORMAT_PANEL = "v8_betta_gui_reformatPanel";

	public static final String V8_BETTA_GUI_STRUCTURE_PANEL = "v8_betta_gui_structurePanel";

	public static final String V8_BETTA_GUI_FLOWS_PANEL = "v8_betta_gui_flowsPanel";

	public static final String V8_BETTA_GUI_FLOW_INPUT_PANEL = "v8_betta_gui_flowInputPanel";

	public static final String V8_BETTA_GUI_ITEM_PANEL = "v8_dtc_gui_itemPanel";

	public static final String V8_BETTA_GUI_ITEM_AND_VALUE_INPUT_PANEL = "v8_dtc_gui_itemAndValueInputPanel";

	public static final String V8_BETTA_GUI_DIC_EXECUTE_PANEL = "v8_betta_gui_dicExecutePanel";

	public static final String V8_BETTA_GUI_STRUCTURE_EXECUTE_PANEL = "v8_betta_gui_structureExecutePanel";

	public static final String V8_BETTA_GUI_EXECUTE_PANEL = "v8_betta_gui_executePanel";

	public static final String V8_BETTA_GUI_TRUE_FALSE_SELECTOR = "v8_betta_gui_trueFalseSelector";

	public static final String V8_BETTA_GUI_TEXT_AREA_APPENDER = "v8_betta_gui_textAreaAppender";

	/**
	 * DAO names use lowerCamel suffixes ending in Dao, while the service names below use
	 * UpperCamel suffixes ending in Service; the qualifier v8_dtc_VersionHistoryService in
	 * DtcGuiCnfg follows the service spelling.
	 */
	public static final String V8_BETTA_DATA_GROUP_CONDITION_DAO = "v8_betta_dataGroupConditionDao";

	public static final String V8_BETTA_DATA_GROUP_DAO = "v8_betta_dataGroupDao";

	public static final String V8_BETTA_DATA_GROUP_XREF_DAO = "v8_betta_dataGroupXRefDao";

	public static final String V8_BETTA_DATA_GROUP_ITEM_DAO = "v8_betta_dataGroupItemDao";

	public static final String V8_BETTA_DATA_ITEM_DAO = "v8_betta_dataItemDao";

	public static final String V8_BETTA_VALID_SET_DAO = "v8_betta_validSetDao";

	public static final String V8_BETTA_VALID_SET_VALUE_DAO = "v8_betta_validSetValueDao";

	public static final String V8_BETTA_HUB_ROLE_DAO = "v8_betta_hubRoleDao";

	public static final String V8_BETTA_DATAFLOW_SERVICE = "v8_betta_DataflowService";
	
	public static final String V8_BETTA_DATASET_SERVICE = "v8_betta_DatasetService";
	
	public static final String V8_BETTA_DATA_ITEM_SERVICE = "v8_betta_DataItemService";
	
	public static final String V8_BETTA_VERSION_HISTORY_SERVICE = "v8_betta_VersionHistoryService";
	
	public static final String V8_BETTA_FLOW_REQUIREMENT_SERVICE = "v8_betta_FlowRequirementService";

	
}
