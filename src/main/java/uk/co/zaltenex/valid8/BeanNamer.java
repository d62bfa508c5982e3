package uk.co.zaltenex.valid8;

/**
 * Derives the bean name and the property name of a resource in the spring context from its class
 * or class name.
 */
public interface BeanNamer {

    String nameBean(Class<?> aClass);

    String nameBean(String aName);

    String nameProperty(Class<?> aClass);

    String nameProperty(String aName);
}
