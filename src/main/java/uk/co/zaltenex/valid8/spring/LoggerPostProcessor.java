package uk.co.zaltenex.valid8.spring;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.Ordered;
import org.springframework.util.ReflectionUtils;

import uk.co.zaltenex.valid8.annotation.LogEnabled;

/**
 * A BeanPostProcessor that reads {@link LogEnabled} annotation. For each field that is annotated with {@link LogEnabled},
 * it will set the logger of the field's declaring class to that field.
 */
public class LoggerPostProcessor implements BeanPostProcessor, Ordered {

	/**
	 * Among Ordered post-processors, lower values run earlier; setOrder can change this per
	 * context.
	 */
	private static final int DEFAULT_ORDER = 4;

	private int mOrder = DEFAULT_ORDER;

	/**
	 * @see org.springframework.beans.factory.config.BeanPostProcessor#postProcessAfterInitialization(java.lang.Object,
	 * java.lang.String)
	 */
	@Override
	public Object postProcessAfterInitialization(Object aBean, String aBeanName) throws BeansException {
		return aBean;
	}

	/**
	 * @see org.springframework.beans.factory.config.BeanPostProcessor#postProcessBeforeInitialization(java.lang.Object,
	 * java.lang.String)
	 */
	@Override
	public Object postProcessBeforeInitialization(final Object aBean, String aBeanName) throws BeansException {
		// Runs before init callbacks, so annotated loggers are already set inside
		// afterPropertiesSet or init methods. doWithFields also walks superclasses, so inherited
		// annotated fields are filled.
		ReflectionUtils.doWithFields(aBean.getClass(), new ReflectionUtils.FieldCallback() {
			@Override
			public void doWith(Field field) throws IllegalArgumentException, IllegalAccessException {
				// Every field is made accessible, not only annotated ones, so private fields can
				// be set.
				ReflectionUtils.makeAccessible(field);
				if (field.getAnnotation(LogEnabled.class) != null) {
					@SuppressWarnings("rawtypes")
					Class declarer = field.getDeclaringClass();
					@SuppressWarnings("unchecked")
					Logger logger = LoggerFactory.getLogger(declarer);
					// The annotated field must accept an slf4j Logger; any other type makes set
					// throw IllegalArgumentException.
					field.set(aBean, logger);
				}
			}
		});
		return aBean;
	}

	/**
	 * @see org.springframework.core.Ordered#getOrder()
	 */
	@Override
	public int getOrder() {
		return mOrder;
	}

	/**
	 * @param aOrder the order to set
	 */
	public void setOrder(int aOrder) {
		mOrder = aOrder;
	}
}
