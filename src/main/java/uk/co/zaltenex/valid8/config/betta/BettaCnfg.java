/*
 * Builds the betta database layer as named singletons: a pooled JDBC data source, a Hibernate
 * session factory over the domain entities, a bean-validation event listener and a transaction
 * manager. Every setting comes from the injected BettaProperties. The data source feeds the
 * session factory bean, and that bean's product feeds the transaction manager. Spring proxies
 * configuration classes, so the repeated datasource() and sessionFactory() calls return the one
 * container-held instance.
 */
package uk.co.zaltenex.valid8.config.betta;

import java.util.Properties;

import javax.validation.ValidatorFactory;

import org.apache.commons.dbcp.BasicDataSource;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.beanvalidation.BeanValidationEventListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.orm.hibernate4.HibernateTransactionManager;
import org.springframework.orm.hibernate4.LocalSessionFactoryBean;
import org.springframework.stereotype.Component;

@Configuration
@Component
public class BettaCnfg {

	/**
	 * Injected by name, so another BettaProperties bean under a different name is not picked up
	 * here.
	 */
	@Autowired
	@Qualifier("v8_betta_properties")
	private BettaProperties mProperties;

	/**
	 * Entity classes under this package are found by classpath scan. The same package is also
	 * passed for package-level annotations.
	 */
	private static final String[] PACKAGES_TO_SCAN = new String[] { "uk.co.zaltenex.valid8.domain" };
	private static final String[] ANNOTATED_PACKAGES = new String[] { "uk.co.zaltenex.valid8.domain" };

	@Bean(name = "v8_betta_dataSource")
	@Scope(value = "singleton")
	public BasicDataSource datasource() {
		// The validation query set below is the statement that the test-on-borrow, test-on-return
		// and idle checks run against pooled connections.
		final BasicDataSource ds = new BasicDataSource();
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

	@Bean(name = "v8_betta_validationFactory")
	@Scope(value = "singleton")
	public ValidatorFactory validationFactory() {
		// No validator factory is supplied here; the event listener receives null
		return null;
	}

	/*
	 * Listens to presave, preupate & preremove hibernate events and call the ValidatorFactory for validation.
	 */
	@SuppressWarnings("deprecation")
	@Bean(name = "v8_betta_beanValidationEventListener")
	@Scope(value = "singleton")
	public BeanValidationEventListener beanValidationEventListener() {
		return new BeanValidationEventListener(this.validationFactory(), new Properties());
	}

	@Bean(name = "v8_betta_sessionFactory")
	@Scope(value = "singleton")
	public SessionFactory sessionFactory() {
		// Going through the sessionFactoryBean() bean lets the container finish initialising the
		// factory bean first, so getObject() returns the built SessionFactory.
		return sessionFactoryBean().getObject();
	}

	@Bean
	@Scope(value = "singleton")
	public LocalSessionFactoryBean sessionFactoryBean() {
		final LocalSessionFactoryBean bean = new LocalSessionFactoryBean();
		bean.setDataSource(datasource());
		bean.setPackagesToScan(PACKAGES_TO_SCAN);
		bean.setAnnotatedPackages(ANNOTATED_PACKAGES);

		// Properties.setProperty rejects null values, so any getter below that returns null stops
		// startup with a NullPointerException.
		final Properties hp = new Properties();

		hp.setProperty("hibernate.dialect", mProperties.getDialect());
		hp.setProperty("hibernate.show_sql", mProperties.getShowSql());
		hp.setProperty("hibernate.order_inserts", mProperties.getOrderInserts());
		hp.setProperty("hibernate.order_updates", mProperties.getOrderUpdates());
		hp.setProperty("hibernate.jdbc.batch_size", mProperties.getJdbcBatchSize());
		hp.setProperty("hibernate.cache.use_second_level_cache", mProperties.getUseSecondLevelCache());
		hp.setProperty("hibernate.transaction_factory", mProperties.getHibernateTransactionFactory());
		hp.setProperty("hibernate.validator.autoregister_listeners", "true");
		// Inserts and updates are validated against the Default constraint group.
		hp.setProperty("javax.persistence.validation.group.pre-persist", "javax.validation.groups.Default");
		hp.setProperty("javax.persistence.validation.group.pre-update", "javax.validation.groups.Default");
		hp.setProperty("javax.persistence.validation.group.pre-remove", "");

		bean.setHibernateProperties(hp);
		return bean;

	}

	@Bean(name = "v8_betta_transactionManager")
	@Qualifier("v8_betta_transactionManager")
	@Scope(value = "singleton")
	public HibernateTransactionManager transactionManager() {
		final HibernateTransactionManager tm = new HibernateTransactionManager();
		tm.setSessionFactory(sessionFactory());
		// If the commit call itself throws, the transaction is rolled back.
		tm.setRollbackOnCommitFailure(true);
		// Giving the manager the same data source lets plain JDBC code that uses it join the
		// current Hibernate transaction.
		tm.setDataSource(datasource());
		return tm;
	}

}
