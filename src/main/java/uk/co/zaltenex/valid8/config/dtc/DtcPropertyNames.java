/*
 * Holds the property keys that DtcPropertiesImpl passes to the Spring Environment, one constant
 * per setting, all under the v8.dtc prefix. Lookups match keys exactly, so an entry in a
 * properties file must use the same spelling and case, including the all-lowercase
 * v8.dtc.dochecksum.
 */
package uk.co.zaltenex.valid8.config.dtc;

public final class DtcPropertyNames {

    // Start and end delimiters for messages
    public static final String V8_DTC_MESSAGE_START_DELIMITER = "v8.dtc.messageStartDelimiter";
    /**
     * Both delimiters are read as single characters, not as strings.
     */
    public static final String V8_DTC_MESSAGE_END_DELIMITER = "v8.dtc.messageEndDelimiter";

    /**
     * The time zone stays text, while the two year keys are read as integers.
     */
    public static final String V8_DTC_TIMEZONE = "v8.dtc.timeZone";
    public static final String V8_DTC_START_YEAR = "v8.dtc.startYear";
    public static final String V8_DTC_END_YEAR = "v8.dtc.endYear";
    /**
     * Feeds isDoLenientFooterChecks even though the key ends in doLenientFooter.
     */
    public static final String V8_DTC_DO_LENIENT_FOOTER = "v8.dtc.doLenientFooter";

    /**
     * The hibernate and db keys below are read back as the types their getters return: strings for
     * every hibernate key and for the connection details, integers for the pool sizes and wait,
     * and booleans for the test flags.
     */
    public static final String V8_DTC_HIBERNATE_DIALECT = "v8.dtc.hibernate.dialect";
    public static final String V8_DTC_HIBERNATE_SHOW_SQL = "v8.dtc.hibernate.show_sql";
    public static final String V8_DTC_HIBERNATE_ORDER_INSERTS = "v8.dtc.hibernate.order_inserts";
    public static final String V8_DTC_HIBERNATE_ORDER_UPDATES = "v8.dtc.hibernate.order_updates";
    public static final String V8_DTC_HIBERNATE_JDBC_BATCH_SIZE = "v8.dtc.hibernate.jdbc.batch_size";
    public static final String V8_DTC_HIBERNATE_USE_SECOND_LEVEL_CACHE = "v8.dtc.hibernate.cache.use_second_level_cache";

    public static final String V8_DTC_HIBERNATE_TRANSACTION_FACTORY = "v8.dtc.hibernate.transaction_factory";

    public static final String V8_DTC_DB_DRIVER = "v8.dtc.db.driverClassName";
    public static final String V8_DTC_DB_USERNAME = "v8.dtc.db.username";
    public static final String V8_DTC_DB_PASSWORD = "v8.dtc.db.password";
    public static final String V8_DTC_DB_URL = "v8.dtc.db.url";
    public static final String V8_DTC_DB_INITIAL_SIZE = "v8.dtc.db.initialSize";
    public static final String V8_DTC_DB_MAX_ACTIVE = "v8.dtc.db.maxActive";
    public static final String V8_DTC_DB_MAX_IDLE = "v8.dtc.db.maxIdle";
    public static final String V8_DTC_DB_MIN_IDLE = "v8.dtc.db.minIdle";
    public static final String V8_DTC_DB_MAX_WAIT = "v8.dtc.db.maxWait";
    public static final String V8_DTC_DB_TEST_ON_BORROW = "v8.dtc.db.testOnBorrow";
    public static final String V8_DTC_DB_TEST_ON_RETURN = "v8.dtc.db.testOnReturn";
    public static final String V8_DTC_DB_TEST_WHILE_IDLE = "v8.dtc.db.testWhileIdle";
    public static final String V8_DTC_DB_VALIDATION_QUERY = "v8.dtc.db.validationQuery";

    // DTC Validation options
    public static final String V8_DTC_DO_CHECKSUM = "v8.dtc.dochecksum";
    /**
     * Like the dochecksum key above, every key in this group is read as a Boolean and unboxed, so
     * each needs a value in at least one of the property files.
     */
    public static final String V8_DTC_DO_SOFT_FOOTER = "v8.dtc.doSoftFooter";
    public static final String V8_DTC_DO_TEST_FLAG_CHECK = "v8.dtc.doTestFlagCheck";
    public static final String V8_DTC_DO_POOL_CHECKSUM_CHECK = "v8.dtc.doPoolChecksumCheck";
    public static final String V8_DTC_DO_PARTICIPANT_ROLE_CHECK = "v8.dtc.doParticipantRoleCheck";
    public static final String V8_DTC_DO_HUB_ROLE_CHECK = "v8.dtc.doHubRoleCheck";
    public static final String V8_DTC_DO_HIERARCHY_CHECK = "v8.dtc.doHierarchyCheck";
    public static final String V8_DTC_DO_FLOW_ROLE_ROLE_CHECK = "v8.dtc.doFlowRoleRoleCheck";
    public static final String V8_DTC_STRICT_VALIDATION = "v8.dtc.strictValidation";
    public static final String V8_DTC_ALLOW_DELETED_FLOWS = "v8.dtc.allowDeletedFlows";

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private DtcPropertyNames() {
    }
}
