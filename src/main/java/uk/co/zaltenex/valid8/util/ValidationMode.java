package uk.co.zaltenex.valid8.util;

import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;

/**
 * Enum that maps the DocumentLoader validation types to properties that can be accessed from either JavaBeans or Spring config.
 */
public enum ValidationMode
{
    XSD, NONE, DTD, AUTO;

    public int getValue()
    {
        // AUTO and any constant without its own case reach the default branch, so a new constant
        // maps to VALIDATION_AUTO until it is given a case.
        switch( this )
        {
        case XSD:
            return XmlBeanDefinitionReader.VALIDATION_XSD;
        case NONE:
            return XmlBeanDefinitionReader.VALIDATION_NONE;
        case DTD:
            return XmlBeanDefinitionReader.VALIDATION_DTD;
        default:
            return XmlBeanDefinitionReader.VALIDATION_AUTO;
        }
    }
}
