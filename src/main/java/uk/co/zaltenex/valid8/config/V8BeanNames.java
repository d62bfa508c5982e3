/*
 * Holds the bean names that the configuration classes pass to @Bean, so beans can be looked up or
 * injected by a fixed name. The constants are grouped by area. Values must stay distinct, since
 * two constants with the same value would give two bean definitions one name. Every name in the
 * GUI group belongs to a prototype bean in CommonGuiCnfg, so each lookup returns a new object.
 */
package uk.co.zaltenex.valid8.config;

public class V8BeanNames {

    // Utilities
    public static final String V8_XML_STRUCTURE_WRITER = "v8_xmlStructureWriter";
    public static final String V8_BYTE_ARRAY_LOADER = "v8_byteArrayLoader";
    public static final String V8_STRING_PARSER = "v8_stringParser";
    public static final String V8_XML_BUILDER = "v8_xmlBuilder";
    public static final String V8_SILENT_ERROR_HANDLER = "v8_silentErrorHandler";
    public static final String V8_PROXY_HELPER = "v8_proxyHelper";

    // XML
    public static final String V8_PARSER = "v8_parser";
    public static final String V8_DOCUMENT_LOADER = "v8_documentLoader";
    public static final String V8_XML_HANDLER = "v8_xmlHandler";
    public static final String V8_DOM_HELPER = "v8_domHelper";
    public static final String V8_XPATH_HELPER = "v8_xpathHelper";

    // Message Manager
    public static final String V8_MESSAGE_MANAGER_POST_PROCESSOR = "v8_messageManagerBeanPostProcessor";
    /**
     * CommonCnfg builds this post-processor from a static method that takes the v8_messageManager
     * bean as its argument.
     */
    public static final String V8_MESSAGE_MANAGER = "v8_messageManager";
    /**
     * Spring's application context looks up a bean named exactly messageSource for its own message
     * resolution. Changing this value would stop the context from using the resource bundle bean
     * declared in CommonCnfg.
     */
    public static final String MESSAGE_SOURCE = "messageSource";

    // Dictionary
    public static final String V8_DATASET_EXPORTER = "v8_datasetXporter";
    /**
     * This name, the two exporter names below and v8_datasetXporter above all belong to prototype
     * beans in CommonCnfg, so each lookup creates a new object.
     */
    public static final String V8_XML_SCROLLABLE_DATASET = "v8_xmlScrollableDataset";
    public static final String V8_FORMFILL_XML_EXPORTER = "v8_formfillXmlExporter";
    public static final String V8_EXTENDED_FORMFILL_XML_EXPORTER = "v8_extendedFormfillXmlExporter";

    // Time Zones
    public static final String V8_GMT_TIME_ZONE = "v8_gmtTimeZone";
    public static final String V8_UK_TIME_ZONE = "v8_ukTimeZone";

    // Version
    public static final String V8_VERSION = "v8_version";
    public static final String V8_VERSION_PARSER = "v8_versionParser";

    // Other
    public static final String V8_SYSTEM_PLACEHOLDER_CONFIGURER = "v8_systemPlaceholderConfigurer";
    /**
     * Names the LoggerPostProcessor bean, which CommonCnfg creates with order 3.
     */
    public static final String V8_LOGGING_INJECTOR = "v8_loggingInjector";
    public static final String V8_PLACEHOLDER_CONFIG = "v8_placeholderConfig";

    // VALIDATOR
    public static final String V8_CROSS_REFERENCE_FACTORY = "v8_crossReferenceFactory";
    /**
     * These two rule beans are the ones that the v8_crossReferenceFactory bean in XrefRuleCnfg
     * hands out.
     */
    public static final String V8_AT_LEAST_ONE = "v8_atLeastOne";
    public static final String V8_IF_X_IS_VALUE_THEN_Y_MUST_BE = "v8_ifXIsValueThenYMustBe";

    // GUI 
    public static final String V8_GUI_STANDARD_PANEL = "v8_betta_gui_standardPanel";
    /**
     * The dic, structure and execute names give three separate ExecutePanel beans that differ only
     * in their caption message key.
     */
    public static final String V8_GUI_DIC_EXECUTE_PANEL = "v8_betta_gui_dicExecutePanel";
    public static final String V8_GUI_STRUCTURE_EXECUTE_PANEL = "v8_betta_gui_structureExecutePanel";
    public static final String V8_GUI_EXECUTE_PANEL = "v8_betta_gui_executePanel";
    public static final String V8_GUI_TRUE_FALSE_SELECTOR = "v8_betta_gui_trueFalseSelector";
    public static final String V8_GUI_TEXT_AREA_APPENDER = "v8_betta_gui_textAreaAppender";
}
