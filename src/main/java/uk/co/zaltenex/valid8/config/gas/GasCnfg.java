/*
 * Builds the gas database stack: a DBCP connection pool filled from GasProperties, a Hibernate 4
 * session factory over that pool that scans the domain package for entities, and a Hibernate
 * transaction manager bound to both. The class is a @Configuration, so calls between its @Bean
 * methods go through the container. As a result, datasource() and sessionFactory() return the one
 * singleton each time rather than building a second pool or factory. Every setting is read from
 * mProperties, so that field must be injected before any bean method runs.
 */
package uk.co.zaltenex.valid8.config.gas;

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
public class GasCnfg {
	/**
	 * Packages searched for annotated entity classes; ANNOTATED_PACKAGES below names the same
	 * package for package-level annotations.
	 */
	private static final String[] PACKAGES_TO_SCAN = { "uk.co.zaltenex.valid8.domain" };
	private static final String[] ANNOTATED_PACKAGES = { "uk.co.zaltenex.valid8.domain" };

	/**
	 * Chosen by name because GasPropertiesImpl is itself a GasProperties bean as well as the
	 * source of the separate v8_gas_properties bean.
	 */
	@Autowired
	@Qualifier("v8_gas_properties")
	private GasProperties mProperties;

	@Bean(name = "v8_gas_dataSource")
	@Scope(value = "singleton")
	public BasicDataSource datasource() {
		BasicDataSource ds = new BasicDataSource();

		ds.setDriverClassName(this.mProperties.getDriverClassName());
		ds.setUsername(this.mProperties.getUsername());
		ds.setPassword(this.mProperties.getPassword());
		ds.setUrl(this.mProperties.getUrl());

		ds.setInitialSize(this.mProperties.getInitialSize());
		ds.setMaxActive(this.mProperties.getMaxActive());
		ds.setMaxIdle(this.mProperties.getMaxIdle());
		ds.setMinIdle(this.mProperties.getMinIdle());
		ds.setMaxWait(this.mProperties.getMaxWait());

		// The three test flags decide when the pool runs the validation query, set on the next
		// step, against a connection.
		ds.setTestOnBorrow(this.mProperties.isTestOnBorrow());
		ds.setTestOnReturn(this.mProperties.isTestOnReturn());
		ds.setTestWhileIdle(this.mProperties.isTestWhileIdle());

		ds.setValidationQuery(this.mProperties.getValidationQuery());
		return ds;
	}

	/**
	 * No custom validator factory is configured.
	 */
	@Bean(name = "v8_gas_validationFactory")
	@Scope(value = "singleton")
	public ValidatorFactory validationFactory() {
		return null;
	}

	@Bean(name = "v8_gas_beanValidationEventListener")
	@Scope(value = "singleton")
	public BeanValidationEventListener beanValidationEventListener() {
		return new BeanValidationEventListener(this.validationFactory(), new Properties());
	}

	@Bean(name = "v8_gas_sessionFactory")
	@Scope(value = "singleton")
	public SessionFactory sessionFactory() {
		// getObject() returns the SessionFactory that the factory bean built during its container
		// initialisation; calling sessionFactoryBean() through the container makes sure that has
		// happened.
		return this.sessionFactoryBean().getObject();
	}

	@Bean
	@Scope(value = "singleton")
	public LocalSessionFactoryBean sessionFactoryBean() {
		// Below are the initializations that need to be done
		// for configuring hibernate
		LocalSessionFactoryBean bean = new LocalSessionFactoryBean();

		bean.setDataSource(this.datasource());
		bean.setPackagesToScan(PACKAGES_TO_SCAN);
		bean.setAnnotatedPackages(ANNOTATED_PACKAGES);

		// Properties.setProperty rejects a null value, so any of these keys missing from the
		// property files stops startup with a NullPointerException.
		Properties hp = new Properties();
		hp.setProperty("hibernate.dialect", this.mProperties.getDialect());
		hp.setProperty("hibernate.show_sql", this.mProperties.getShowSql());
		hp.setProperty("hibernate.order_inserts", this.mProperties.getOrderInserts());
		hp.setProperty("hibernate.order_updates", this.mProperties.getOrderUpdates());
		hp.setProperty("hibernate.jdbc.batch_size", this.mProperties.getJdbcBatchSize());
		hp.setProperty("hibernate.cache.use_second_level_cache", this.mProperties.getUseSecondLevelCache());
		hp.setProperty("hibernate.transaction_factory", this.mProperties.getHibernateTransactionFactory());

		hp.setProperty("hibernate.validator.autoregister_listeners", "true");

		// Inserts and updates are checked against the Default validation group; the empty list for
		// pre-remove checks no group on delete.
		hp.setProperty("javax.persistence.validation.group.pre-persist", "javax.validation.groups.Default");
		hp.setProperty("javax.persistence.validation.group.pre-update", "javax.validation.groups.Default");
		hp.setProperty("javax.persistence.validation.group.pre-remove", "");

		bean.setHibernateProperties(hp);
		return bean;
	}

	@Bean(name = "v8_gas_transactionManager")
	@Qualifier(value = "v8_gas_transactionManager")
	@Scope(value = "singleton")
	public HibernateTransactionManager transactionManager() {

		// Initialize a hibernate transaction manager instance
		// and assign the session factory to it
		HibernateTransactionManager tm = new HibernateTransactionManager();
		// The pool given here is the same singleton the session factory uses, so JDBC code on that
		// pool joins the manager's transactions.
		tm.setSessionFactory(this.sessionFactory());
		// If a commit fails, the manager then tries to roll the transaction back.
		tm.setRollbackOnCommitFailure(true);
		tm.setDataSource(this.datasource());

		return tm;
	}
}
