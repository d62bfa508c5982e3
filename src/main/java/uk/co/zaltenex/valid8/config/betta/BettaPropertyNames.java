/*
 * Holds the property keys that BettaPropertiesImpl looks up, grouped as formatting, Hibernate,
 * connection-pool and BETTA-only settings; the private constructor stops instances from being
 * made.
 */
package uk.co.zaltenex.valid8.config.betta;

public final class BettaPropertyNames {

	// formatting options:
	public static final String V8_BETTA_MESSAGE_START_DELIMITER = "v8.betta.messageStartDelimiter";
	/**
	 * Both delimiters are read as single characters, so their values must be one character long.
	 */
	public static final String V8_BETTA_MESSAGE_END_DELIMITER = "v8.betta.messageEndDelimiter";
	public static final String V8_BETTA_TIMEZONE = "v8.betta.timeZone";
	/**
	 * Start and end year values are converted to int when read.
	 */
	public static final String V8_BETTA_START_YEAR = "v8.betta.startYear";
	public static final String V8_BETTA_END_YEAR = "v8.betta.endYear";
	public static final String V8_BETTA_DO_LENIENT_FOOTER = "v8.betta.doLenientFooter";

	//hibernate properties:
	public static final String V8_BETTA_HIBERNATE_DIALECT = "v8.betta.hibernate.dialect";
	/**
	 * These Hibernate keys are handed back as strings with no conversion.
	 */
	public static final String V8_BETTA_HIBERNATE_SHOW_SQL = "v8.betta.hibernate.show_sql";
	public static final String V8_BETTA_HIBERNATE_ORDER_INSERTS = "v8.betta.hibernate.order_inserts";
	public static final String V8_BETTA_HIBERNATE_ORDER_UPDATES = "v8.betta.hibernate.order_updates";
	public static final String V8_BETTA_HIBERNATE_JDBC_BATCH_SIZE = "v8.betta.hibernate.jdbc.batch_size";
	public static final String V8_BETTA_HIBERNATE_USE_SECOND_LEVEL_CACHE = "v8.betta.hibernate.cache.use_second_level_cache";
	public static final String V8_BETTA_HIBERNATE_TRANSACTION_FACTORY = "v8.betta.hibernate.transaction_factory";
	
	//connection pool properties:
	public static final String V8_BETTA_DB_DRIVER = "v8.betta.db.driverClassName";
	/**
	 * Driver, username and URL also prefill the database panel in BettaGuiCnfg.
	 */
	public static final String V8_BETTA_DB_USERNAME = "v8.betta.db.username";
	public static final String V8_BETTA_DB_PASSWORD = "v8.betta.db.password";
	public static final String V8_BETTA_DB_URL = "v8.betta.db.url";
	/**
	 * The five size and wait keys are read as int, and the three test flags as boolean.
	 */
	public static final String V8_BETTA_DB_INITIAL_SIZE = "v8.betta.db.initialSize";
	public static final String V8_BETTA_DB_MAX_ACTIVE = "v8.betta.db.maxActive";
	public static final String V8_BETTA_DB_MAX_IDLE = "v8.betta.db.maxIdle";
	public static final String V8_BETTA_DB_MIN_IDLE = "v8.betta.db.minIdle";
	public static final String V8_BETTA_DB_MAX_WAIT = "v8.betta.db.maxWait";
	public static final String V8_BETTA_DB_TEST_ON_BORROW = "v8.betta.db.testOnBorrow";
	public static final String V8_BETTA_DB_TEST_ON_RETURN = "v8.betta.db.testOnReturn";
	public static final String V8_BETTA_DB_TEST_WHILE_IDLE = "v8.betta.db.testWhileIdle";
	public static final String V8_BETTA_DB_VALIDATION_QUERY = "v8.betta.db.validationQuery";
	
	//BETTA_SPECIFIC
	
	public static final String V8_BETTA_DO_CHECKSUM = "v8.betta.dochecksum";
	/**
	 * Keys must match these spellings exactly, including the all-lowercase dochecksum above.
	 */
	public static final String V8_BETTA_ALLOW_DELETED_FLOWS = "v8.betta.allowDeletedFlows";
	public static final String V8_BETTA_IS_PRAGMATIC_VALIDATION = "v8.betta.pragmaticValidation";
	
	/**
	 * Private, so the class serves only as a holder of constants.
	 */
	private BettaPropertyNames(){}
}
