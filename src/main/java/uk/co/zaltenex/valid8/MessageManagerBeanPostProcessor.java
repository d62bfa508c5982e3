/*
 * Gives each MessageManagerAware bean the manager held in the field before the bean's init
 * callbacks run, so those callbacks can already use it. The post-processor is itself
 * MessageManagerAware, so the manager reaches it through its own setter. Beans pass through both
 * callbacks unchanged.
 */
package uk.co.zaltenex.valid8;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;

/**
 * Hands the message manager to every bean that implements MessageManagerAware.
 */
public class MessageManagerBeanPostProcessor implements BeanPostProcessor, MessageManagerAware {

    private MessageManager mMessageManager;

    @Override
    public Object postProcessBeforeInitialization(final Object aBean, final String aBeanName) throws BeansException {
        if (aBean instanceof MessageManagerAware) {
            ((MessageManagerAware) aBean).setMessageManager(mMessageManager);
        }
        return aBean;
    }

    @Override
    public Object postProcessAfterInitialization(final Object aBean, final String aBeanName) throws BeansException {
        return aBean;
    }

    @Override
    public void setMessageManager(final MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }
}
