/*
 * Serves the dtc settings to the rest of the program by reading them from the Spring Environment
 * on every call, so nothing is cached and a value is converted only when first asked for. The
 * class is both a Spring configuration and a component, and its bean method publishes a second
 * instance under the name v8_dtc_properties, which equals V8DtcBeanNames.V8_DTC_PROPERTIES. Of the
 * three property sources, a key set in a later one overrides the earlier ones, so
 * file:dtc.properties in the working directory wins over both classpath files. Missing resources
 * are not ignored, so all three must exist at startup.
 */
package uk.co.zaltenex.valid8.config.dtc;

import javax.inject.Inject;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.config.PropertiesSkeleton;

/**
 * Implementation of property class for the <strong>dtc</strong> collection
 */
@Configuration
@Component
@PropertySource({ "/default_dtc.valid8.properties", "/dtc.valid8.properties", "file:dtc.properties" })
public class DtcPropertiesImpl extends PropertiesSkeleton implements DtcProperties {

    // Filled by Spring after construction; an instance made with new outside the container keeps
    // it null, and every getter would then throw NullPointerException.
    @Inject
    private Environment mEnvironment;

    // Returns a fresh object rather than this; Spring injects its Environment because it is a
    // registered bean, and callers fetch it by this name.
    @Bean(name = "v8_dtc_properties")
    public DtcProperties dtcProperties() {
        return new DtcPropertiesImpl();
    }

    // Each boolean getter unboxes the Boolean that Spring converts from text, so a missing key
    // makes getProperty return null and the unboxing throw NullPointerException, while text the
    // converter cannot read as a boolean fails conversion.
    @Override
    public boolean isDoLenientFooterChecks() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_LENIENT_FOOTER, Boolean.class);
    }

    @Override
    public boolean isDoSoftFooter() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_SOFT_FOOTER, Boolean.class);
    }

    @Override
    public boolean isDoTestFlagCheck() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_TEST_FLAG_CHECK, Boolean.class);
    }

    @Override
    public boolean isDoPoolChecksumCheck() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_POOL_CHECKSUM_CHECK, Boolean.class);
    }

    @Override
    public boolean isDoParticipantRoleCheck() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_PARTICIPANT_ROLE_CHECK, Boolean.class);
    }

    @Override
    public boolean isDoHubRoleCheck() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_HUB_ROLE_CHECK, Boolean.class);
    }

    @Override
    public boolean isDoHierarchyCheck() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_HIERARCHY_CHECK, Boolean.class);
    }

    @Override
    public boolean isDoFlowRoleRoleCheck() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_FLOW_ROLE_ROLE_CHECK, Boolean.class);
    }

    @Override
    public boolean isStrictValidation() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_STRICT_VALIDATION, Boolean.class);
    }

    @Override
    public boolean isDoChecksum() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DO_CHECKSUM, Boolean.class);
    }

    // Returned as raw text, or null when unset; no time-zone parsing happens here.
    @Override
    public String getTimeZone() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_TIMEZONE);
    }

    // Both year getters unbox an Integer, so an unset key throws NullPointerException and a
    // non-numeric value fails conversion.
    @Override
    public int getStartYear() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_START_YEAR, Integer.class);
    }

    @Override
    public int getEndYear() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_END_YEAR, Integer.class);
    }

    @Override
    public boolean isAllowDeletedFlows() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_ALLOW_DELETED_FLOWS, Boolean.class);
    }

    // The Hibernate settings come back as unconverted strings, so show_sql set to true arrives as
    // the text true and the caller decides how to parse it; an unset key gives null.
    @Override
    public String getDialect() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_HIBERNATE_DIALECT);
    }

    @Override
    public String getShowSql() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_HIBERNATE_SHOW_SQL);
    }

    @Override
    public String getOrderInserts() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_HIBERNATE_ORDER_INSERTS);
    }

    @Override
    public String getOrderUpdates() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_HIBERNATE_ORDER_UPDATES);
    }

    @Override
    public String getJdbcBatchSize() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_HIBERNATE_JDBC_BATCH_SIZE);
    }

    @Override
    public String getUseSecondLevelCache() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_HIBERNATE_USE_SECOND_LEVEL_CACHE);
    }

    @Override
    public String getHibernateTransactionFactory() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_HIBERNATE_TRANSACTION_FACTORY);
    }

    // Connection details are plain strings, returned as read from the property sources, or null
    // when unset.
    @Override
    public String getDriverClassName() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_DRIVER);
    }

    @Override
    public String getUsername() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_USERNAME);
    }

    @Override
    public String getPassword() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_PASSWORD);
    }

    @Override
    public String getUrl() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_URL);
    }

    // Pool sizes and the wait time follow the same Integer unboxing rule as getStartYear.
    @Override
    public int getInitialSize() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_INITIAL_SIZE, Integer.class);
    }

    @Override
    public int getMaxActive() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_MAX_ACTIVE, Integer.class);
    }

    @Override
    public int getMaxIdle() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_MAX_IDLE, Integer.class);
    }

    @Override
    public int getMinIdle() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_MIN_IDLE, Integer.class);
    }

    @Override
    public int getMaxWait() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_MAX_WAIT, Integer.class);
    }

    // The connection test flags follow the same unboxing rule as the other boolean getters.
    @Override
    public boolean isTestOnBorrow() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_TEST_ON_BORROW, Boolean.class);
    }

    @Override
    public boolean isTestOnReturn() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_TEST_ON_RETURN, Boolean.class);
    }

    @Override
    public boolean isTestWhileIdle() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_TEST_WHILE_IDLE, Boolean.class);
    }

    @Override
    public String getValidationQuery() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_DB_VALIDATION_QUERY);
    }

    // Converted to Character, so the property must hold exactly one character: longer text fails
    // conversion, and empty text converts to null, which then throws NullPointerException when
    // unboxed to char.
    @Override
    public char getMessageStartDelimiter() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_MESSAGE_START_DELIMITER, Character.class);
    }

    @Override
    public char getMessageEndDelimiter() {
        return mEnvironment.getProperty(DtcPropertyNames.V8_DTC_MESSAGE_END_DELIMITER, Character.class);
    }

}
