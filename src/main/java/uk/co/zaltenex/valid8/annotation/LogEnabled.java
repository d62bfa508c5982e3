package uk.co.zaltenex.valid8.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an slf4j Logger field that the LoggerPostProcessor fills with the logger of the field's
 * declaring class.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogEnabled
{
}
