/*
 * Builds the NGC database stack as Spring singletons: a pooled DBCP data source, a Hibernate
 * session factory over the domain package, and a Hibernate transaction manager. All settings come
 * from the NgcProperties bean qualified "v8_ngc_properties". The two @PropertySource files are
 * added in order, so for a key present in both, ngc.valid8.properties wins. Because the class is a
 * @Configuration, calls such as datasource() inside other bean methods go through Spring's proxy
 * and return the one registered instance, so the session factory and the transaction manager share
 * the same pool.
 */
package uk.co.zaltenex.valid8.config.ngc;

import java.util.Properties;

import javax.validation.ValidatorFactory;

import org.apache.commons.dbcp.BasicDataSource;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.beanvalidation.BeanValidationEventListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.Scope;
import org.springframework.orm.hibernate4.HibernateTransactionManager;
import org.springframework.orm.hibernate4.LocalSessionFactoryBean;
import org.springframework.stereotype.Component;

/**
 * Purpose: The spring database initialisation beans for NGC
 */

@Configuration
@Component
@PropertySource({"/default_ngc.valid8.properties", "/ngc.valid8.properties"})
public class NgcCnfg {

    // ================================================================================================================
    // Constants
    // ================================================================================================================

    private static final String[] PACKAGES_TO_SCAN = new String[]{"uk.co.zaltenex.valid8.domain"};
    // Both lists name the same package. packagesToScan picks up annotated entity classes under it,
    // while annotatedPackages reads package-level annotations such as those in package-info.
    private static final String[] ANNOTATED_PACKAGES = new String[]{"uk.co.zaltenex.valid8.domain"};

    // ================================================================================================================
    // Members
    // ================================================================================================================

    @Autowired
    @Qualifier("v8_ngc_properties")
    private NgcProperties mProperties;

    // ================================================================================================================
    // Methods
    // ================================================================================================================

    @Bean(name = "v8_ngc_dataSource")
    @Scope("singleton")
    public BasicDataSource datasource() {
        // DBCP 1 checks connections by running the validation query set last, so the three test
        // flags below only take effect when that query is supplied.
        BasicDataSource ds = new BasicDataSource();
        ds.setDriverClassName(mProperties.getDriverClassName());
        ds.setUsername(mProperties.getUsername());
        ds.setPassword(mProperties.getPassword());
        ds.setUrl(mProperties.getUrl());
        ds.setInitialSize(mProperties.getInitialSize());
        ds.setMaxActive(mProperties.getMaxActive());
        ds.setMaxIdle(mProperties.getMaxIdle());
        ds.setMinIdle(mProperties.getMinIdle());
        ds.setMaxWait(mProperties.getMaxWait());
        ds.setTestOnBorrow(mProperties.isTestOnBorrow());
        ds.setTestOnReturn(mProperties.isTestOnReturn());
        ds.setTestWhileIdle(mProperties.isTestWhileIdle());
        ds.setValidationQuery(mProperties.getValidationQuery());

        return ds;
    }

    @Bean(name = "v8_ngc_validationFactory")
    @Scope("singleton")
    public ValidatorFactory validationFactory() {
        return null;
    }

    @Bean(name = "v8_ngc_beanValidationEventListener")
    @Scope("singleton")
    public BeanValidationEventListener beanValidationEventListener() {
        return new BeanValidationEventListener(validationFactory(), new Properties());
    }

    @Bean(name = "v8_ngc_sessionFactory")
    @Scope("singleton")
    public SessionFactory sessionFactory() {
        // Calling sessionFactoryBean() through the proxy yields the container's initialised
        // factory bean, whose afterPropertiesSet has already built the SessionFactory. As a
        // result, getObject() returns that built instance.
        return sessionFactoryBean().getObject();
    }

    @Bean
    @Scope("singleton")
    public LocalSessionFactoryBean sessionFactoryBean() {
        LocalSessionFactoryBean bean = new LocalSessionFactoryBean();
        bean.setDataSource(datasource());
        bean.setPackagesToScan(PACKAGES_TO_SCAN);
        bean.setAnnotatedPackages(ANNOTATED_PACKAGES);
        Properties hp = new Properties();

        // Properties.setProperty is backed by Hashtable.put, which throws NullPointerException on
        // a null value. Each getter used here must therefore return a non-null string, or startup
        // fails.
        hp.setProperty("hibernate.dialect", mProperties.getDialect());
        hp.setProperty("hibernate.show_sql", mProperties.getShowSql());
        hp.setProperty("hibernate.order_inserts", mProperties.getOrderInserts());
        hp.setProperty("hibernate.order_updates", mProperties.getOrderUpdates());
        hp.setProperty("hibernate.jdbc.batch_size", mProperties.getJdbcBatchSize());
        hp.setProperty("hibernate.cache.use_second_level_cache", mProperties.getUseSecondLevelCache());
        hp.setProperty("hibernate.transaction_factory", mProperties.getHibernateTransactionFactory());
        hp.setProperty("hibernate.validator.autoregister_listeners", "true");
        // The Default group is validated before insert and update, while the empty pre-remove
        // value tells the provider to validate nothing on delete.
        hp.setProperty("javax.persistence.validation.group.pre-persist", "javax.validation.groups.Default");
        hp.setProperty("javax.persistence.validation.group.pre-update", "javax.validation.groups.Default");
        hp.setProperty("javax.persistence.validation.group.pre-remove", "");

        bean.setHibernateProperties(hp);
        return bean;
    }

    @Bean(name = "v8_ngc_transactionManager")
    @Qualifier("v8_ngc_transactionManager")
    @Scope("singleton")
    public HibernateTransactionManager transactionManager() {
        HibernateTransactionManager tm = new HibernateTransactionManager();
        tm.setSessionFactory(sessionFactory());
        // With this flag set, a failed commit triggers a rollback attempt before the exception
        // propagates.
        tm.setRollbackOnCommitFailure(true);
        // Passing the same data source lets plain JDBC code that obtains connections through
        // Spring's DataSourceUtils join the current Hibernate transaction.
        tm.setDataSource(datasource());
        return tm;
    }

}
