package uk.co.zaltenex.valid8.model.gas;

import org.slf4j.Logger;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Optionality;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.GasCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Base for all gas items. Its domain defaults set only the gas charset, and it adds no content
 * check of its own.
 */
public abstract class GasDi<T> extends Di<T> implements MessageManagerAware
{
    @Override
    public void setDomainDefaults()
    {
        setCharset(new GasCharset());
    }

    /**
     * Sets the optionality property for this DI from its optionality letter. If the input isn't
     * valid then this method won't change the optionality property.
     * 
     * @param aOptionality
     */
    @Override
    public void setOptionality(String aOptionality)
    {
        // Only the first character is read, in either case: C, E, O or X means optional and M
        // means mandatory. An empty string throws here.
        switch (aOptionality.charAt(0))
        {
        case 'C':
        case 'E':
        case 'O':
        case 'X':
        case 'c':
        case 'e':
        case 'o':
        case 'x':
            setOptionality(Optionality.OPTIONAL);
            break;
        case 'M':
        case 'm':
            setOptionality(Optionality.MANDATORY);
            break;
        default:
            // log invalid optionality
            String msg =
                mMessageManager.getMessage("v8.di.invalidOptionality", getCounter(), aOptionality);
            mLogger.warn(msg);
            break;
        }
    }

    
    /**
     * Always passes at this level; subtypes that need content rules override it.
     */
    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord)
    {
        // do nothing
        return true;
    }
    
    /**
     * Gas counters are used exactly as given.
     */
    @Override
    public String getFormattedCounter()
    {
        // we don't need to be formatted in a special way
        return getCounter();
    }

    @Override
    public void setMessageManager(MessageManager aMessageManager)
    {
        mMessageManager = aMessageManager;
    }
    
    @LogEnabled
    private static Logger mLogger;
    private MessageManager mMessageManager;
}
