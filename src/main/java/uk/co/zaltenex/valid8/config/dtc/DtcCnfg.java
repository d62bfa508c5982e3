/*
 * Builds the Hibernate persistence stack for the dtc profile as Spring singletons. The chain runs
 * from a DBCP connection pool configured from the injected DtcProperties, through a
 * LocalSessionFactoryBean that maps the domain package onto that pool and the SessionFactory it
 * yields, to a HibernateTransactionManager over both. The @Bean methods call one another, and
 * because the class is a @Configuration those calls go through the container: datasource() and
 * sessionFactory() each hand back one shared instance instead of opening a second pool or building
 * a second factory.
 */
package uk.co.zaltenex.valid8.config.dtc;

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
public class DtcCnfg {

	/**
	 * Both arrays name the same package: setPackagesToScan searches it for entity classes, while
	 * setAnnotatedPackages reads the package-level annotations declared there.
	 */
	private static final String[] PACKAGES_TO_SCAN = {"uk.co.zaltenex.valid8.domain"};
	
	private static final String[] ANNOTATED_PACKAGES = {"uk.co.zaltenex.valid8.domain"};
	
	@Autowired
	@Qualifier("v8_dtc_properties")
	private DtcProperties mProperties;
	
	@Bean(name = "v8_dtc_dataSource")
	@Scope("singleton")
	public BasicDataSource datasource() {
		BasicDataSource ds = new BasicDataSource();
		ds.setDriverClassName(mProperties.getDriverClassName());
		ds.setUsername(mProperties.getUsername());
		ds.setPassword(mProperties.getPassword());
		ds.setUrl(mProperties.getUrl());
		// Pool sizes and timings come straight from the properties, and DBCP takes maxWait in
		// milliseconds as the longest time a borrow waits for a free connection.
		ds.setInitialSize(mProperties.getInitialSize());
		ds.setMaxActive(mProperties.getMaxActive());
		ds.setMaxIdle(mProperties.getMaxIdle());
		ds.setMinIdle(mProperties.getMinIdle());
		ds.setMaxWait(mProperties.getMaxWait());
		// These three flags choose when DBCP checks a pooled connection: on borrow, on return or
		// while it sits idle. The check it runs is the validation query set just below.
		ds.setTestOnBorrow(mProperties.isTestOnBorrow());
		ds.setTestOnReturn(mProperties.isTestOnReturn());
		ds.setTestWhileIdle(mProperties.isTestWhileIdle());
		ds.setValidationQuery(mProperties.getValidationQuery());
		return ds;
	}

	@Bean(name = "v8_dtc_validationFactory")
	@Scope("singleton")
	public ValidatorFactory validationFactory() {
		return null;
	}
	
	@Bean(name = "v8_dtc_beanValidationEventListener")
	@Scope("singleton")
	public BeanValidationEventListener beanValidationEventListener() {
		return new BeanValidationEventListener(validationFactory(), new Properties());
	}
	
	@Bean(name = "v8_dtc_sessionFactory")
	@Scope("singleton")
	public SessionFactory sessionFactory() {
		// Through the configuration proxy, sessionFactoryBean() returns the container's
		// initialised factory bean, and getObject() hands out the SessionFactory it built, so this
		// bean and the transaction manager share a single factory.
		return sessionFactoryBean().getObject();
	}
	
	/**
	 * Because no name is given, the container registers this bean under its method name,
	 * sessionFactoryBean.
	 */
	@Bean
	@Scope("singleton")
	public LocalSessionFactoryBean sessionFactoryBean() {
		LocalSessionFactoryBean bean = new LocalSessionFactoryBean();
		bean.setDataSource(datasource());
		bean.setPackagesToScan(PACKAGES_TO_SCAN);
		bean.setAnnotatedPackages(ANNOTATED_PACKAGES);
		Properties hp = new Properties();
		hp.setProperty("hibernate.dialect", mProperties.getDialect());
		hp.setProperty("hibernate.show_sql", mProperties.getShowSql());
		hp.setProperty("hibernate.order_inserts", mProperties.getOrderInserts());
		hp.setProperty("hibernate.order_updates", mProperties.getOrderUpdates());
		hp.setProperty("hibernate.jdbc.batch_size", mProperties.getJdbcBatchSize());
		hp.setProperty("hibernate.cache.use_second_level_cache", mProperties.getUseSecondLevelCache());
		hp.setProperty("hibernate.transaction_factory", mProperties.getHibernateTransactionFactory());
		// This asks Hibernate to register its bean-validation listeners itself and to check the
		// Default group before inserts and updates, while pre-remove is given an empty group list.
		hp.setProperty("hibernate.validator.autoregister_listeners", "true");
		hp.setProperty("javax.persistence.validation.group.pre-persist", "javax.validation.groups.Default");
		hp.setProperty("javax.persistence.validation.group.pre-update", "javax.validation.groups.Default");
		hp.setProperty("javax.persistence.validation.group.pre-remove", "");
		bean.setHibernateProperties(hp);
		return bean;
	}

	@Bean(name = "v8_dtc_transactionManager")		
	@Qualifier(value = "v8_dtc_transactionManager")
	@Scope("singleton")
	public HibernateTransactionManager transactionManager() {
		HibernateTransactionManager tm = new HibernateTransactionManager();
		tm.setSessionFactory(sessionFactory());
		// With rollbackOnCommitFailure set, a commit that throws is followed by a rollback;
		// setting the data source lets plain JDBC code on the same pool take part in these
		// Hibernate transactions.
		tm.setRollbackOnCommitFailure(true);
		tm.setDataSource(datasource());
		return tm;
	}
}
