/*
 * Holds the property keys that GasPropertiesImpl looks up in the Environment, one constant per
 * setting, grouped as message delimiters, gas rules, Hibernate options, connection details and
 * pool tuning.
 */
package uk.co.zaltenex.valid8.config.gas;

public final class GasPropertyNames {
	/**
	 * Each delimiter value must be exactly one character, since GasPropertiesImpl converts it to
	 * char.
	 */
	public final static String V8_GAS_MESSAGE_START_DELIMITER = "v8.gas.messageStartDelimiter";
	public final static String V8_GAS_MESSAGE_END_DELIMITER = "v8.gas.messageEndDelimiter";

	public final static String V8_GAS_TIMEZONE = "v8.gas.timeZone";
	public final static String V8_GAS_START_YEAR = "v8.gas.startYear";
	public final static String V8_GAS_END_YEAR = "v8.gas.endYear";
	public final static String V8_GAS_DO_LENIENT_FOOTER = "v8.gas.doLenientFooter";
	public final static String V8_GAS_MPRN_MAY_BE_0 = "v8.gas.mprnMayBe0";
	/**
	 * These two keys use the v8.biscuit prefix, so property files must set them under that name.
	 */
	public final static String V8_GAS_BISCUIT_FILENAME_LENGTH = "v8.biscuit.filenameLength";
	public final static String V8_GAS_RECORD_COUNT_RANGE = "v8.biscuit.recordCountRange";

	/**
	 * Each Hibernate key is the real Hibernate setting name with v8.gas. in front; GasCnfg copies
	 * the value to the unprefixed name.
	 */
	public final static String V8_GAS_HIBERNATE_DIALECT = "v8.gas.hibernate.dialect";
	public final static String V8_GAS_HIBERNATE_SHOW_SQL = "v8.gas.hibernate.show_sql";
	public final static String V8_GAS_HIBERNATE_ORDER_INSERTS = "v8.gas.hibernate.order_inserts";
	public final static String V8_GAS_HIBERNATE_ORDER_UPDATES = "v8.gas.hibernate.order_updates";
	public final static String V8_GAS_HIBERNATE_JDBC_BATCH_SIZE = "v8.gas.hibernate.jdbc.batch_size";
	public final static String V8_GAS_HIBERNATE_USE_SECOND_LEVEL_CACHE = "v8.gas.hibernate.cache.use_second_level_cache";
	public final static String V8_GAS_HIBERNATE_TRANSACTION_FACTORY = "v8.gas.hibernate.transaction_factory";

	public final static String V8_GAS_DB_DRIVER = "v8.gas.db.driverClassName";
	public final static String V8_GAS_DB_USERNAME = "v8.gas.db.username";
	public final static String V8_GAS_DB_PASSWORD = "v8.gas.db.password";
	public final static String V8_GAS_DB_URL = "v8.gas.db.url";

	/**
	 * Pool sizing values are read as integers, and the test flags below as booleans, when building
	 * the DBCP pool.
	 */
	public final static String V8_GAS_DB_INITIAL_SIZE = "v8.gas.db.initialSize";
	public final static String V8_GAS_DB_MAX_ACTIVE = "v8.gas.db.maxActive";

	public final static String V8_GAS_DB_MAX_IDLE = "v8.gas.db.maxIdle";
	public final static String V8_GAS_DB_MIN_IDLE = "v8.gas.db.minIdle";

	public final static String V8_GAS_DB_MAX_WAIT = "v8.gas.db.maxWait";

	public final static String V8_GAS_DB_TEST_ON_BORROW = "v8.gas.db.testOnBorrow";
	public final static String V8_GAS_DB_TEST_ON_RETURN = "v8.gas.db.testOnReturn";
	public final static String V8_GAS_DB_TEST_WHILE_IDLE = "v8.gas.db.testWhileIdle";
	public final static String V8_GAS_DB_VALIDATION_QUERY = "v8.gas.db.validationQuery";

	/**
	 * The private constructor and final class keep this a holder of constants only.
	 */
	private GasPropertyNames() {
		super();
	}

}
