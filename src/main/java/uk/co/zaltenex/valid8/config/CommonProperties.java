package uk.co.zaltenex.valid8.config;

/**
 * Common properties for both GUI and CLI mode.
 */
public interface CommonProperties {

	/*
	 * Hibernate properties.
	 */
	String getDialect();
	String getShowSql();
	String getOrderInserts();
	String getOrderUpdates();
	String getJdbcBatchSize();
	String getUseSecondLevelCache();
	String getHibernateTransactionFactory();
	String getDriverClassName();
	
	/*
	 * Datasource properties.
	 */
	String getUsername();
	String getPassword();
	String getUrl();

	/**
	 * The pool limits are plain ints with no range or ordering checks in this interface.
	 */
	int getInitialSize();
	int getMaxActive();
	int getMaxIdle();
	int getMinIdle();
	int getMaxWait();
	boolean isTestOnBorrow();
	boolean isTestOnReturn();
	boolean isTestWhileIdle();
	String getValidationQuery();

	
	/*
	 * Other useful properties.
	 */
	String getTimeZone();

	/**
	 * Start and end year are returned independently; nothing here requires start to be no later
	 * than end.
	 */
	int getStartYear();
	int getEndYear();

	/*
	 * Message manager properties.
	 */
	char getMessageStartDelimiter();
	/**
	 * PropertiesSkeleton copies both delimiters onto the message manager once properties are set.
	 */
	char getMessageEndDelimiter();
}
