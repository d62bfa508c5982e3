/*
 * Reads NGC database, Hibernate, checksum, date-range and message-delimiter settings from the
 * Spring Environment. The Environment is filled from two property files, and keys in the second
 * file override those in the first. Each getter looks up its key on every call rather than caching
 * the value. ngcProperties exposes a further instance of this class as the v8_ngc_properties bean,
 * and the container injects that instance's own Environment.
 */
package uk.co.zaltenex.valid8.config.ngc;

import javax.inject.Inject;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import uk.co.zaltenex.valid8.config.PropertiesSkeleton;

@Configuration
@Component
@PropertySource(value = {"/default_ngc.valid8.properties", "/ngc.valid8.properties"})
public class NgcPropertiesImpl extends PropertiesSkeleton implements NgcProperties {
    // Injected into this configuration instance and also into the instance returned by
    // ngcProperties, because the container processes injection annotations on @Bean results as
    // well.
    @Inject
    private Environment mEnvironment;

    @Bean(name = "v8_ngc_properties")
    public NgcProperties ngcProperties() {
        return new NgcPropertiesImpl();
    }

    public String getDialect() {
        return mEnvironment.getProperty("v8.ngc.hibernate.dialect");
    }

    public String getShowSql() {
        return mEnvironment.getProperty("v8.ngc.hibernate.show_sql");
    }

    public String getOrderInserts() {
        return mEnvironment.getProperty("v8.ngc.hibernate.order_inserts");
    }

    public String getOrderUpdates() {
        return mEnvironment.getProperty("v8.ngc.hibernate.order_updates");
    }

    public String getJdbcBatchSize() {
        return mEnvironment.getProperty("v8.ngc.hibernate.jdbc.batch_size");
    }

    public String getUseSecondLevelCache() {
        return mEnvironment.getProperty("v8.ngc.hibernate.cache.use_second_level_cache");
    }

    public String getHibernateTransactionFactory() {
        return mEnvironment.getProperty("v8.ngc.hibernate.transaction_factory");
    }

    public String getDriverClassName() {
        return mEnvironment.getProperty("v8.ngc.db.driverClassName");
    }

    public String getUsername() {
        return mEnvironment.getProperty("v8.ngc.db.username");
    }

    public String getPassword() {
        return mEnvironment.getProperty("v8.ngc.db.password");
    }

    public String getUrl() {
        return mEnvironment.getProperty("v8.ngc.db.url");
    }

    // Typed getters convert the value through the Environment. A missing key yields null, and
    // unboxing null to int, boolean or char throws NullPointerException, so each of these keys
    // needs a value. The String getters simply return null for a missing key.
    public int getInitialSize() {
        return mEnvironment.getProperty("v8.ngc.db.initialSize", Integer.class);
    }

    public int getMaxActive() {
        return mEnvironment.getProperty("v8.ngc.db.maxActive", Integer.class);
    }

    public int getMaxIdle() {
        return mEnvironment.getProperty("v8.ngc.db.maxIdle", Integer.class);
    }

    public int getMinIdle() {
        return mEnvironment.getProperty("v8.ngc.db.minIdle", Integer.class);
    }

    public int getMaxWait() {
        return mEnvironment.getProperty("v8.ngc.db.maxWait", Integer.class);
    }

    public boolean isTestOnBorrow() {
        return mEnvironment.getProperty("v8.ngc.db.testOnBorrow", Boolean.class);
    }

    public boolean isTestOnReturn() {
        return mEnvironment.getProperty("v8.ngc.db.testOnReturn", Boolean.class);
    }

    public boolean isTestWhileIdle() {
        return mEnvironment.getProperty("v8.ngc.db.testWhileIdle", Boolean.class);
    }

    public String getValidationQuery() {
        return mEnvironment.getProperty("v8.ngc.db.validationQuery");
    }

    public boolean isDoChecksum() {
        return mEnvironment.getProperty("v8.ngc.dochecksum", Boolean.class);
    }

    public String getTimeZone() {
        return mEnvironment.getProperty("v8.ngc.timeZone");
    }

    public int getStartYear() {
        return mEnvironment.getProperty("v8.ngc.startYear", Integer.class);
    }

    public int getEndYear() {
        return mEnvironment.getProperty("v8.ngc.endYear", Integer.class);
    }

    // Conversion to Character accepts only a one-character value; a longer value fails conversion.
    public char getMessageStartDelimiter() {
        return mEnvironment.getProperty("v8.ngc.messageStartDelimiter", Character.class);
    }

    public char getMessageEndDelimiter() {
        return mEnvironment.getProperty("v8.ngc.messageEndDelimiter", Character.class);
    }
}
