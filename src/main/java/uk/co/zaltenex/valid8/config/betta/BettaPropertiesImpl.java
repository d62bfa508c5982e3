/*
 * Implements BettaProperties by looking up each value in the Spring Environment under its key from
 * BettaPropertyNames. The @PropertySource loads three files in the listed order: two from the
 * classpath, then betta.properties from the working directory. Where a key is set in more than one
 * of them, the later file wins, so the local file can override the defaults. With default settings
 * each file must exist, or the context fails to start. The class is also a @Configuration that
 * registers its own bean of this type.
 */
package uk.co.zaltenex.valid8.config.betta;

import javax.inject.Inject;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.config.PropertiesSkeleton;

@Configuration
@Component
@PropertySource({"/default_betta.valid8.properties","/betta.valid8.properties","file:betta.properties"})
public class BettaPropertiesImpl extends PropertiesSkeleton implements BettaProperties {

    // Filled by the container; every getter reads through it at call time, so nothing is cached
    // here.
    @Inject private Environment mEnvironment;
    
    // Created with new, yet as a @Bean result it still gets mEnvironment injected; this instance
    // is the one BettaGuiCnfg receives under the v8_betta_properties qualifier.
    @Bean(name="v8_betta_properties")
    public BettaProperties bettaProperties(){
    	return new BettaPropertiesImpl();
    }

	@Override
	public boolean isDoChecksum() {
		// If the key is absent, getProperty returns null and unboxing to boolean throws
		// NullPointerException; the same holds for every int, boolean and char getter here.
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DO_CHECKSUM, Boolean.class);
	}

	@Override
	public String getTimeZone() {
		// String getters return null for a missing key instead of failing.
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_TIMEZONE);
	}

	@Override
	public int getStartYear() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_START_YEAR, Integer.class);
	}

	@Override
	public int getEndYear() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_END_YEAR, Integer.class);
	}

	@Override
	public boolean isPragmaticValidation() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_IS_PRAGMATIC_VALIDATION, Boolean.class);
	}

	@Override
	public boolean isAllowDeletedFlows() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_ALLOW_DELETED_FLOWS, Boolean.class);
	}

	@Override
	public String getDialect() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_HIBERNATE_DIALECT);
	}

	@Override
	public String getShowSql() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_HIBERNATE_SHOW_SQL);
	}

	@Override
	public String getOrderInserts() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_HIBERNATE_ORDER_INSERTS);
	}

	@Override
	public String getOrderUpdates() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_HIBERNATE_ORDER_UPDATES);
	}

	@Override
	public String getJdbcBatchSize() {
		// Returned as text, unlike the pool sizes, which are converted to int.
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_HIBERNATE_JDBC_BATCH_SIZE);
	}

	@Override
	public String getUseSecondLevelCache() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_HIBERNATE_USE_SECOND_LEVEL_CACHE);
	}

	@Override
	public String getHibernateTransactionFactory() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_HIBERNATE_TRANSACTION_FACTORY);
	}

	@Override
	public String getDriverClassName() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_DRIVER);
	}

	@Override
	public String getUsername() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_USERNAME);
	}

	@Override
	public String getPassword() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_PASSWORD);
	}

	@Override
	public String getUrl() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_URL);
	}

	@Override
	public int getInitialSize() {
		// Text such as "5" converts to 5; non-numeric text makes the conversion throw.
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_INITIAL_SIZE, Integer.class);
	}

	@Override
	public int getMaxActive() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_MAX_ACTIVE, Integer.class);
	}

	@Override
	public int getMaxIdle() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_MAX_IDLE, Integer.class);
	}

	@Override
	public int getMinIdle() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_MIN_IDLE, Integer.class);
	}

	@Override
	public int getMaxWait() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_MAX_WAIT, Integer.class);
	}

	@Override
	public boolean isTestOnBorrow() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_TEST_ON_BORROW, Boolean.class);
	}

	@Override
	public boolean isTestOnReturn() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_TEST_ON_RETURN, Boolean.class);
	}

	@Override
	public boolean isTestWhileIdle() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_TEST_WHILE_IDLE, Boolean.class);
	}

	@Override
	public String getValidationQuery() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_DB_VALIDATION_QUERY);
	}

	@Override
	public char getMessageStartDelimiter() {
		// Converted to Character, so the property text must be exactly one character; a longer
		// value makes the conversion throw.
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_MESSAGE_START_DELIMITER, Character.class);
	}

	@Override
	public char getMessageEndDelimiter() {
		return mEnvironment.getProperty(BettaPropertyNames.V8_BETTA_MESSAGE_END_DELIMITER, Character.class);
	}

}
