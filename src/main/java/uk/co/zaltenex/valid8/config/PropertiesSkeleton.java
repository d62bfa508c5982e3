/*
 * Abstract base for the property beans. Subclasses supply the CommonProperties getters; once a
 * message manager has been injected, afterPropertiesSet copies the two message delimiters onto it.
 */
package uk.co.zaltenex.valid8.config;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.MessageManagerImpl;

public abstract class PropertiesSkeleton implements MessageManagerAware, InitializingBean, CommonProperties {
	
	private MessageManager mMessageManager;
	
	@Override
	public void setMessageManager(MessageManager aMessageManager) {
    	
    	mMessageManager = aMessageManager; 
    }
	
    /**
     * setMessageManager must have run first with a MessageManagerImpl. A null manager makes this
     * throw NullPointerException, and any other implementation makes it throw ClassCastException.
     */
    public void afterPropertiesSet() throws Exception {

    	// Push the configured field delimiters onto the message manager once the properties are set.
    	((MessageManagerImpl) mMessageManager).setStartFieldDelimiter(getMessageStartDelimiter());
    	((MessageManagerImpl) mMessageManager).setEndFieldDelimiter(getMessageEndDelimiter());
    }
}
