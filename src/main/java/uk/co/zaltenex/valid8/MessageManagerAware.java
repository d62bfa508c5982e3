package uk.co.zaltenex.valid8;

/**
 * Implemented by beans that are given the message manager by the MessageManagerBeanPostProcessor.
 */
public interface MessageManagerAware {

    void setMessageManager(MessageManager aMessageManager);
}
