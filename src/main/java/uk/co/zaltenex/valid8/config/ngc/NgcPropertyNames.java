/*
 * Holds, as string constants, the keys under which NGC settings are read from a properties source.
 * Every key starts with the v8.ngc. prefix. The keys fall into four groups: message framing,
 * checksum and calendar settings, Hibernate settings and database connection settings. The class
 * holds no state and has no methods to call.
 */
package uk.co.zaltenex.valid8.config.ngc;

/**
 * Names of the NGC configuration properties.
 */
public final class NgcPropertyNames {

    /**
     * The private constructor means the class is never instantiated and serves only to hold the
     * constants.
     */
    private NgcPropertyNames()
    {
    }

    /**
     * The start-of-message delimiter for a data flow.
     */
    public static final String V8_NGC_MESSAGE_START_DELIMITER = "v8.ngc.messageStartDelimiter";

    /**
     * The end-of-message delimiter for a data flow.
     */
    public static final String V8_NGC_MESSAGE_END_DELIMITER = "v8.ngc.messageEndDelimiter";

    /**
     * This determines if we do a checksum on record
     */
    public static final String V8_NGC_DO_CHECKSUM = "v8.ngc.dochecksum";

    /**
     * The time zone, as a region/city
     */
    public static final String V8_NGC_TIMEZONE = "v8.ngc.timeZone";

    /**
     * The start year
     */
    public static final String V8_NGC_START_YEAR = "v8.ngc.startYear";

    /**
     * The end year
     */
    public static final String V8_NGC_END_YEAR = "v8.ngc.endYear";

    /**
     * Properties for hibernate
     */
    public static final String V8_NGC_HIBERNATE_DIALECT = "v8.ngc.hibernate.dialect";
    /**
     * After the v8.ngc. prefix, the text of each Hibernate key matches a Hibernate setting name.
     * For example, v8.ngc.hibernate.show_sql carries hibernate.show_sql, so the values can be
     * copied across by dropping the prefix.
     */
    public static final String V8_NGC_HIBERNATE_SHOW_SQL = "v8.ngc.hibernate.show_sql";
    public static final String V8_NGC_HIBERNATE_ORDER_INSERTS = "v8.ngc.hibernate.order_inserts";
    public static final String V8_NGC_HIBERNATE_ORDER_UPDATES = "v8.ngc.hibernate.order_updates";
    /**
     * The text after the prefix is hibernate.jdbc.batch_size, the Hibernate setting that sets the
     * JDBC batch size.
     */
    public static final String V8_NGC_HIBERNATE_JDBC_BATCH_SIZE = "v8.ngc.hibernate.jdbc.batch_size";
    public static final String V8_NGC_HIBERNATE_USE_SECOND_LEVEL_CACHE = "v8.ngc.hibernate.cache.use_second_level_cache";
    public static final String V8_NGC_HIBERNATE_TRANSACTION_FACTORY = "v8.ngc.hibernate.transaction_factory";

    /**
     * Properties for database connection
     */
    public static final String V8_NGC_DB_DRIVER = "v8.ngc.db.driverClassName";
    /**
     * The database keys use the v8.ngc.db. prefix, separate from the Hibernate keys. The text
     * after it is a connection property name, such as driverClassName or url.
     */
    public static final String V8_NGC_DB_USERNAME = "v8.ngc.db.username";
    public static final String V8_NGC_DB_PASSWORD = "v8.ngc.db.password";
    public static final String V8_NGC_DB_URL = "v8.ngc.db.url";
    /**
     * The initialSize, maxActive, maxIdle, minIdle and maxWait keys name connection pool sizing
     * and wait settings, which are held apart from the driver, URL and credential keys.
     */
    public static final String V8_NGC_DB_INITIAL_SIZE = "v8.ngc.db.initialSize";
    public static final String V8_NGC_DB_MAX_ACTIVE = "v8.ngc.db.maxActive";
    public static final String V8_NGC_DB_MAX_IDLE = "v8.ngc.db.maxIdle";
    public static final String V8_NGC_DB_MIN_IDLE = "v8.ngc.db.minIdle";
    public static final String V8_NGC_DB_MAX_WAIT = "v8.ngc.db.maxWait";
    /**
     * The three test keys (testOnBorrow, testOnReturn, testWhileIdle) name flags for when
     * connections are tested.
     */
    public static final String V8_NGC_DB_TEST_ON_BORROW = "v8.ngc.db.testOnBorrow";
    public static final String V8_NGC_DB_TEST_ON_RETURN = "v8.ngc.db.testOnReturn";
    public static final String V8_NGC_DB_TEST_WHILE_IDLE = "v8.ngc.db.testWhileIdle";
    /**
     * This key names the validation query, the query the connection test flags above would run.
     */
    public static final String V8_NGC_DB_VALIDATION_QUERY = "v8.ngc.db.validationQuery";

}
