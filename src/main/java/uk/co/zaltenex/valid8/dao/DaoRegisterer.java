package uk.co.zaltenex.valid8.dao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.Ordered;

import uk.co.zaltenex.valid8.BeanNamer;
import uk.co.zaltenex.valid8.util.ProxyHelper;

/**
 * Bean factory post processor that registers the classes returned by
 * {@link #getClasses()} as singleton beans in the Spring context.
 */
public abstract class DaoRegisterer
  implements ApplicationContextAware, BeanFactoryPostProcessor, Ordered
{
  /**
   * ADDED_BEAN_TO_CONTEXT - LOG
   */
  private static final String ADDED_BEAN_TO_CONTEXT = "DaoRegisterer has added bean %s to the context";

  /** Logger */
  private static Logger mLogger = LoggerFactory.getLogger(DaoRegisterer.class);

  /** Declaration order */
  private int mOrder;

  /** The bean namer to create spring bean names */
  private BeanNamer mBeanNamer;

  /** The sessionFactory bean name from the container */
  private String mSessionFactoryName;

  /** The aplication context from the container */
  private ApplicationContext mApplicationContext;

  /** get real bean */
  @Autowired
  @Qualifier("v8_proxyHelper")
  private ProxyHelper mProxyHelper = new ProxyHelper();

  /**
   * {@inheritDoc}
   * @see ApplicationContextAware#setApplicationContext(ApplicationContext)
   */
  public void setApplicationContext(final ApplicationContext aContext)
    throws BeansException
  {
    // Spring calls this before postProcessBeanFactory, which needs the context to obtain the
    // registry.
    mApplicationContext = aContext;
  }

  /**
   * {@inheritDoc}
   * @see BeanFactoryPostProcessor#postProcessBeanFactory(ConfigurableListableBeanFactory)
   */
  public void postProcessBeanFactory(final ConfigurableListableBeanFactory aFactory)
    throws BeansException
  {
    // the registry is obtained from the application context via the proxy helper
    BeanDefinitionRegistry registry = (BeanDefinitionRegistry) mProxyHelper
            .getRealBean(mApplicationContext, "v8.proxyIssues");

    // now for each class, build the bean definition and add to the registry
    for (Class<?> daoClass : getClasses())
    {
      // Every class from getClasses becomes one singleton definition. The definitions are
      // registered here and are not instantiated by this method.
      GenericBeanDefinition beanDefinition = new GenericBeanDefinition();
      beanDefinition.setBeanClass(daoClass);
      beanDefinition.setScope("singleton");
      beanDefinition.setBeanClassName(daoClass.getName());

      MutablePropertyValues propertyValues = new MutablePropertyValues();

      // Each class must have a sessionFactory setter, as DaoSkeleton provides. The reference is
      // resolved by name only when the DAO is created, so the session factory bean must exist by
      // then.
      propertyValues.addPropertyValue("sessionFactory",
        new RuntimeBeanReference(mSessionFactoryName));

      beanDefinition.setPropertyValues(propertyValues);

      // Names come only from the namer, so two classes that strip to the same name collide. The
      // registry then overrides or throws according to its override setting.
      String beanName = mBeanNamer.nameBean(daoClass);
      registry.registerBeanDefinition(beanName, beanDefinition);

      mLogger.debug(String.format(ADDED_BEAN_TO_CONTEXT, beanName));
    }
  }

  /**
   * Create bean names for the registerer.
   *
   * @param aBeanNamer
   *          the bean namer implementation used to create the bean name
   */
  public void setBeanNamer(BeanNamer aBeanNamer)
  {
    // This must be set before the context refreshes, or postProcessBeanFactory throws
    // NullPointerException at nameBean.
    mBeanNamer = aBeanNamer;
  }

  /**
   * Set the session factory name from the container. The bean definitions
   * reference this as their sessionFactory property.
   *
   * @param aSessionFactoryName
   * the name to be used in the bean definitions
   */
  public void setSessionFactoryName(final String aSessionFactoryName)
  {
    mSessionFactoryName = aSessionFactoryName;
  }

  /**
   * Extensions to this class only need to override this method, which
   * returns the classes that are to be added to the container.
   *
   * @return
   *        the classes to be added to the container
   */
  protected abstract Class<?>[] getClasses();

  /**
   * {@inheritDoc}
   */
  public int getOrder()
  {
    // Lower values run earlier among ordered post processors. Left unset, the order is 0.
    return mOrder;
  }

  public void setOrder(int aOrder)
  {
    mOrder = aOrder;
  }
}
