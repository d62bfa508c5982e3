/*
 * Answers every gas setting by asking Spring's Environment for the key named in GasPropertyNames,
 * converting to int, boolean or char where the interface needs it. The Environment is filled from
 * three property sources, with later ones overriding earlier ones for the same key, so a
 * gas.properties file in the working directory wins over the two classpath files.
 * ignoreResourceNotFound is left false, so startup fails if any of the three is absent. The class
 * is both a configuration and, through gasProperties(), the factory for the separate instance
 * published as v8_gas_properties.
 */
package uk.co.zaltenex.valid8.config.gas;

import javax.inject.Inject;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.config.PropertiesSkeleton;

@Configuration
@Component
@PropertySource(value = {
		"/default_gas.valid8.properties",
		"/gas.valid8.properties",
		"file:gas.properties"
})
public class GasPropertiesImpl extends PropertiesSkeleton implements GasProperties  {

	// Injected into each instance, including the one gasProperties() creates, since objects
	// returned from @Bean methods go through the same injection.
	@Inject
	private Environment mEnvironment;

	// Returns a fresh instance rather than this configuration object, so v8_gas_properties is a
	// separate bean with its own injected Environment.
	@Bean(name = "v8_gas_properties")
	public GasProperties gasProperties() {
		return new GasPropertiesImpl();
	}

	@Override
	public String getTimeZone() {
		// Returned as the raw string; no time zone parsing happens here.
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_TIMEZONE);
	}

	@Override
	public boolean mprnMayBe0() {
		// getProperty with a type returns null when the key is absent, and unboxing that null to
		// boolean throws NullPointerException; the int and boolean getters below behave the same
		// way.
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_MPRN_MAY_BE_0, Boolean.class);
	}

	@Override
	public int getStartYear() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_START_YEAR, Integer.class);
	}

	@Override
	public int getEndYear() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_END_YEAR, Integer.class);
	}

	@Override
	public boolean isDoLenientFooter() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DO_LENIENT_FOOTER, Boolean.class);
	}

	@Override
	public int getBiscuitFilenameLength() {
		// Read from a v8.biscuit key, not a v8.gas one, as the constant in GasPropertyNames gives.
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_BISCUIT_FILENAME_LENGTH, Integer.class);
	}

	@Override
	public String getRecordCountRange() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_RECORD_COUNT_RANGE);
	}

	@Override
	public String getDialect() {
		// String getters return null for an absent key; GasCnfg passes several of them to
		// Properties.setProperty, which rejects null.
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_HIBERNATE_DIALECT);
	}

	@Override
	public String getShowSql() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_HIBERNATE_SHOW_SQL);
	}

	@Override
	public String getOrderInserts() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_HIBERNATE_ORDER_INSERTS);
	}

	@Override
	public String getOrderUpdates() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_HIBERNATE_ORDER_UPDATES);
	}

	@Override
	public String getJdbcBatchSize() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_HIBERNATE_JDBC_BATCH_SIZE);
	}

	@Override
	public String getUseSecondLevelCache() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_HIBERNATE_USE_SECOND_LEVEL_CACHE);
	}

	@Override
	public String getHibernateTransactionFactory() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_HIBERNATE_TRANSACTION_FACTORY);
	}

	@Override
	public String getDriverClassName() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_DRIVER);
	}

	@Override
	public String getUsername() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_USERNAME);
	}

	@Override
	public String getPassword() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_PASSWORD);
	}

	@Override
	public String getUrl() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_URL);
	}

	@Override
	public int getInitialSize() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_INITIAL_SIZE, Integer.class);
	}

	@Override
	public int getMaxActive() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_MAX_ACTIVE, Integer.class);
	}

	@Override
	public int getMaxIdle() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_MAX_IDLE, Integer.class);
	}

	@Override
	public int getMinIdle() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_MIN_IDLE, Integer.class);
	}

	@Override
	public int getMaxWait() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_MAX_WAIT, Integer.class);
	}

	@Override
	public boolean isTestOnBorrow() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_TEST_ON_BORROW, Boolean.class);
	}

	@Override
	public boolean isTestOnReturn() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_TEST_ON_RETURN, Boolean.class);
	}

	@Override
	public boolean isTestWhileIdle() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_TEST_WHILE_IDLE, Boolean.class);
	}

	@Override
	public String getValidationQuery() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_DB_VALIDATION_QUERY);
	}

	@Override
	public char getMessageStartDelimiter() {
		// Conversion to Character accepts only a one-character value; a longer string fails
		// conversion, and an empty one yields null, which fails on unboxing.
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_MESSAGE_START_DELIMITER, Character.class);
	}

	@Override
	public char getMessageEndDelimiter() {
		return this.mEnvironment.getProperty(GasPropertyNames.V8_GAS_MESSAGE_END_DELIMITER, Character.class);
	}
}
