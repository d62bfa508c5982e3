/*
 * Unwraps a Spring AOP proxy to the object behind it and returns any other object unchanged, using
 * the message manager only to word the error when unwrapping fails.
 */
package uk.co.zaltenex.valid8.util;

import org.springframework.aop.framework.Advised;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;

/**
 * Helpers related to obtaining the target of a proxied bean.
 * 
 * 
 */
public class ProxyHelper implements MessageManagerAware {

    /**
     * Set through MessageManagerAware; used only when getting the target fails.
     */
    private MessageManager mMessageManager;

    public Object getRealBean(final Object aBean, final String aErrorMessage) {
        
        Object realBean = aBean; // Are defaulting to this
        
        // See if it is a proxy
        if (aBean instanceof Advised) {
            Advised proxy = (Advised) aBean;
            try {
                realBean = proxy.getTargetSource().getTarget();
            } catch (Exception e) {
                // aErrorMessage is passed to the message manager to produce the text, and the
                // failure is rethrown as Valid8Exception with the original cause.
                String msg = mMessageManager.getMessage(aErrorMessage);
                throw new Valid8Exception(msg, e);
            } 
        }
        
        return realBean;
        
    }
    
    @Override
    public void setMessageManager(final MessageManager aMessageManager) {
        this.mMessageManager = aMessageManager;
    }



}
