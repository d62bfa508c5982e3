package uk.co.zaltenex.valid8.service;

import org.springframework.beans.BeansException;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.GenericBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.Ordered;

import uk.co.zaltenex.valid8.BeanNamer;

/**
 * Creates and registers services in the application context.
 */
public abstract class ServiceRegisterer implements Ordered, ApplicationContextAware, BeanFactoryPostProcessor {

    private ApplicationContext mApplicationContext;
    private int mOrder;
    private BeanNamer mServiceBeanNamer;
    private BeanNamer mDaoBeanNamer;

    /** {@inheritDoc} */
    @Override
    public void postProcessBeanFactory(final ConfigurableListableBeanFactory aFactory) throws BeansException {
        // The registry is taken from the application context rather than aFactory, so the context
        // must implement BeanDefinitionRegistry or this cast throws ClassCastException.
        BeanDefinitionRegistry registry = (BeanDefinitionRegistry)mApplicationContext;

        createServices(registry);
    }

    /**
     * Builds a Spring reference to the DAO bean.
     *
     * @param aDaoClass The DAO class in question.
     *
     * @return The runtime reference to the bean.
     */
    protected RuntimeBeanReference buildDaoRef(final Class<?> aDaoClass) {
        // The reference is resolved only when the service bean is created, so the DAO bean does
        // not need to be registered yet.
        return new RuntimeBeanReference(mDaoBeanNamer.nameBean(aDaoClass));
    }

    /**
     * Allows any services to be registered when the bean factory is provided.
     *
     * @param aRegistry The bean registry.
     */
    protected abstract void createServices(final BeanDefinitionRegistry aRegistry);

    /**
     * Helper method for creating a simple service requiring only the specified dao.
     * The properties is set to the dao's name as produced by {@link BeanNamer#nameProperty(Class)}
     * and the dao is referenced by translating the dao class name using {@link BeanNamer#nameBean(Class)}.
     *
     * @param aRegistry The builder for the configuration.
     * @param aService The service class to instantiate.
     * @param aDao The dao to be passed to the service.
     */
    protected void createSimpleService(final BeanDefinitionRegistry aRegistry, final Class<?> aService,
                                       final Class<?> aDao) {

        GenericBeanDefinition definition = createBeanDefinition(aService);

        MutablePropertyValues values = new MutablePropertyValues();
        // The property name and the DAO bean name both come from the DAO namer. The service's
        // setter must match nameProperty, and the DAO bean must be registered under nameBean.
        // Example: FlowRoleDao maps to property "flowRoleDao".
        values.addPropertyValue(mDaoBeanNamer.nameProperty(aDao), buildDaoRef(aDao));
        definition.setPropertyValues(values);

        registerBean(aRegistry, aService, definition);
    }

    /**
     * Sets the service bean namer.
     *
     * @param aServiceBeanNamer The service bean namer.
     */
    public void setServiceBeanNamer(final BeanNamer aServiceBeanNamer) {
        mServiceBeanNamer = aServiceBeanNamer;
    }

    /**
     * Sets the dao bean namer.
     *
     * @param aDaoBeanNamer The dao bean namer.
     */
    public void setDaoBeanNamer(final BeanNamer aDaoBeanNamer) {
        mDaoBeanNamer = aDaoBeanNamer;
    }

    /**
     * Convenience method for removing code repetition when creating full class definition for a bean.
     *
     * @param aBeanClass The class of the bean in question.
     *
     * @return The definition.
     */
    protected GenericBeanDefinition createBeanDefinition(final Class<?> aBeanClass) {
        GenericBeanDefinition definition = new GenericBeanDefinition();
        definition.setBeanClass(aBeanClass);
        definition.setScope(BeanDefinition.SCOPE_SINGLETON);
        definition.setAbstract(false);
        // Properties not set explicitly are filled by type, so a service property with more than
        // one matching bean type fails at creation.
        definition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE);
        definition.setBeanClassName(aBeanClass.getName());

        return definition;
    }

    /**
     * Registers the bean in Spring; names the bean according to the naming config.
     *
     * @param aRegistry The bean registry.
     * @param aBeanClass The class of the bean to register.
     * @param aDefinition The definition for the bean being registered.
     */
    protected void registerBean(final BeanDefinitionRegistry aRegistry, final Class<?> aBeanClass,
                                final GenericBeanDefinition aDefinition) {
        // The bean name comes from the service namer, so two service classes that strip to the
        // same name collide here.
        String name = mServiceBeanNamer.nameBean(aBeanClass);
        aRegistry.registerBeanDefinition(name, aDefinition);
    }

    /** {@inheritDoc} */
    public int getOrder() {
        // This controls when this post-processor runs relative to other Ordered post-processors;
        // it is 0 unless set.
        return mOrder;
    }

    /**
     * Sets the order.
     *
     * @param aOrder The order.
     */
    public void setOrder(final int aOrder) {
        mOrder = aOrder;
    }

    /** {@inheritDoc} */
    @Override
    public void setApplicationContext(final ApplicationContext aContext) throws BeansException {
        mApplicationContext = aContext;
    }
}
