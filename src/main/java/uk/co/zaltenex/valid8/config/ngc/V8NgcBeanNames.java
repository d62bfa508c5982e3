/*
 * Holds the string names under which the NGC components are registered as Spring beans, so
 * configuration and lookups share one spelling. Every name starts with v8_ngc_, using underscores,
 * which keeps bean names apart from the dotted v8.ngc. property keys. The case after the prefix is
 * uneven: some names go on in lower case (v8_ngc_dataSource) and others in upper case
 * (v8_ngc_Dataset). Lookups must use the exact string, so a name cannot be re-cased without
 * changing every place that uses it.
 */
package uk.co.zaltenex.valid8.config.ngc;

/**
 * The class has only constants and no instance state.
 */
public class V8NgcBeanNames {

  /**
   * This name is kept apart from v8_ngc_propertyLoader, so the properties bean and the bean that
   * loads them are two separate entries.
   */
  public static final String V8_NGC_PROPERTIES = "v8_ngc_properties";

  public static final String V8_NGC_PROPERTY_LOADER = "v8_ngc_propertyLoader";

  /**
   * The transaction manager, session factory and data source names go on in lower case after the
   * prefix, unlike most of the component names further down.
   */
  public static final String V8_NGC_TRANSACTION_MANAGER = "v8_ngc_transactionManager";

  /**
   * Name of sessionFactory
   */
  public static final String V8_NGC_SESSION_FACTORY = "v8_ngc_sessionFactory";
  
  public static final String V8_NGC_VALIDATION_FACTORY = "v8_ngc_validationFactory";

  public static final String V8_NGC_BEAN_VALIDATION_EVENT_LISTENER = "v8_ngc_beanValidationEventListener";

  public static final String V8_NGC_DATASOURCE = "v8_ngc_dataSource";

  public static final String V8_NGC_ITEM_VALIDATOR = "v8_ngc_ItemValidator";

  /**
   * The namer and registerer names come in DAO and service pairs, each with a lower-case first
   * letter after the prefix.
   */
  public static final String V8_NGC_DAO_BEAN_NAMER = "v8_ngc_daoBeanNamer";

  public static final String V8_NGC_SERVICE_BEAN_NAMER = "v8_ngc_serviceBeanNamer";

  public static final String V8_NGC_DAO_REGISTERER = "v8_ngc_daoRegisterer";

  public static final String V8_NGC_SERVICE_REGISTERER = "v8_ngc_serviceRegisterer";
  
  public static final String V8_NGC_VALIDATION_OPTIONS = "v8_ngc_ValidationOptions";
  
  public static final String V8_NGC_SCROLLABLE_DATASET = "v8_ngc_ScrollableDataset";
  
  public static final String V8_NGC_FLOW_FACTORY = "v8_ngc_FlowFactory";
  
  public static final String V8_NGC_ERROR_HANDLER = "v8_ngc_ErrorHandler";
  
  public static final String V8_NGC_DFG_LOADER = "v8_ngc_DfgLoader";
  
  /**
   * v8_ngc_Dfg and v8_ngc_FooterDfg are separate names, so the record and footer entries can be
   * registered side by side.
   */
  public static final String V8_NGC_DFG = "v8_ngc_Dfg";
  
  public static final String V8_NGC_FOOTER_DFG = "v8_ngc_FooterDfg";
  
  public static final String V8_NGC_FOOTER_PARSER = "v8_ngc_FooterParser";
  
  public static final String V8_NGC_RECORD_PARSER = "v8_ngc_RecordParser";
  
  public static final String V8_NGC_RANGE_PARSER = "v8_ngc_RangeParser";
  
  public static final String V8_NGC_DATASET = "v8_ngc_Dataset";
  
  public static final String V8_NGC_DATE_VALIDATOR = "v8_ngc_DateValidator"; 
  
  public static final String V8_NGC_RECORD = "v8_ngc_Record";
  
  /**
   * The Di names from here on are a factory, a loader, a base entry and one entry per value kind.
   * Each must stay unique, because Spring keeps only one definition per name.
   */
  public static final String V8_NGC_DI_FACTORY = "v8_ngc_DiFactory";
  
  public static final String V8_NGC_DI_LOADER = "v8_ngc_DiLoader";
  
  public static final String V8_NGC_DI = "v8_ngc_Di";
  
  public static final String V8_NGC_CODE_DI = "v8_ngc_CodeDi";
  
  public static final String V8_NGC_DATE_DI = "v8_ngc_DateDi";
  
  public static final String V8_NGC_DATE_TIME_DI = "v8_ngc_DateTimeDi";
  
  public static final String V8_NGC_INDICATOR_DI = "v8_ngc_IndicatorDi";
  
  public static final String V8_NGC_INTEGER_DI = "v8_ngc_IntegerDi";
  
  public static final String V8_NGC_MONETARY_DI = "v8_ngc_MonetaryDi";
  
  /**
   * The constant repeats NGC in its own name, but its value is v8_ngc_NgcDateTimeDi. That is a
   * different bean from v8_ngc_DateTimeDi.
   */
  public static final String V8_NGC_NGC_DATE_TIME_DI = "v8_ngc_NgcDateTimeDi";
  
  public static final String V8_NGC_REAL_DI = "v8_ngc_RealDi";
  
  public static final String V8_NGC_STRING_DI = "v8_ngc_StringDi";
  
  public static final String V8_NGC_TEXT_DI = "v8_ngc_TextDi";
  
  public static final String V8_NGC_WHOLESALE_ENERGY_DI = "v8_ngc_WholesaleEnergyDi";
  
  public static final String V8_NGC_FLOW_FORMATTER = "v8_ngc_FlowFormatter";
  
  public static final String V8_NGC_ITEM_FORMATTER = "v8_ngc_ItemFormatter";
  
  /**
   * final static has the same effect as static final, so these constants behave like the others.
   */
  public final static String V8_NGC_FORMATTER_FACTORY = "v8_ngc_FormatterFactory";
  
  public final static String V8_NGC_FORMATTER = "v8_ngc_Formatter";
  
  public final static String V8_NGC_STRUCTURE_BUILDER = "v8_ngc_StructureBuilder";
  
  public final static String V8_NGC_DIC_BUILDER = "v8_ngc_DicBuilder";
  
  public final static String V8_NGC_FLOW_LISTER = "v8_ngc_FlowLister";
  
  public final static String V8_NGC_TOKENIZER = "v8_ngc_Tokenizer";
  
  public final static String V8_NGC_FLOW_PARSER = "v8_ngc_FlowParser"; 

  /**
   * The DAO names go on in lower case after the prefix, as in v8_ngc_dataGroupDao.
   */
  public static final String V8_NGC_DATA_GROUP_CONDITION_DAO = "v8_ngc_dataGroupConditionDao";

  public static final String V8_NGC_DATA_GROUP_DAO = "v8_ngc_dataGroupDao";

  public static final String V8_NGC_DATA_GROUP_XREF_DAO = "v8_ngc_dataGroupXRefDao";

  public static final String V8_NGC_DATA_GROUP_ITEM_DAO = "v8_ngc_dataGroupItemDao";

  public static final String V8_NGC_DATA_ITEM_DAO = "v8_ngc_dataItemDao";

  public static final String V8_NGC_VALID_SET_DAO = "v8_ngc_validSetDao";

  public static final String V8_NGC_VALID_SET_VALUE_DAO = "v8_ngc_validSetValueDao";

  /**
   * The service names go on in upper case after the prefix, as in v8_ngc_DataflowService, unlike
   * the DAO names above.
   */
  public static final String V8_NGC_DATAFLOW_SERVICE = "v8_ngc_DataflowService";

  public static final String V8_NGC_DATASET_SERVICE = "v8_ngc_DatasetService";

  public static final String V8_NGC_DATA_ITEM_SERVICE = "v8_ngc_DataItemService";

  public static final String V8_NGC_VERSION_HISTORY_SERVICE = "v8_ngc_VersionHistoryService";

  public static final String V8_NGC_FLOW_REQUIREMENT_SERVICE = "v8_ngc_FlowRequirementService";
}
