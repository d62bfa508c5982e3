/*
 * Base for DTC items. It sets an EdiFactbCharset as the domain default, maps one-letter
 * optionality flags onto Optionality values, accepts any content by default, and formats numeric
 * counters with a J prefix. The message manager arrives through MessageManagerAware and is used
 * only to build the warning for an unknown optionality flag.
 */
package uk.co.zaltenex.valid8.model.dtc;

import org.slf4j.Logger;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Optionality;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.EdiFactbCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Abstract implementation of the data item for DTC.
 */
public abstract class DtcDi<T> extends Di<T> implements MessageManagerAware {

    private MessageManager mMessageManager;

    @LogEnabled
    private static Logger mLogger;

    @Override
    public void setDomainDefaults() {
        setCharset(new EdiFactbCharset());
    }

    /**
     * Only the first character counts, in either case for letters, and '1' also means mandatory.
     * An unknown flag leaves the optionality unchanged and logs a warning, and an empty string
     * throws from charAt.
     */
    @Override
    public void setOptionality(String aOptionality) {
        // Decode the optionality flag
        switch (aOptionality.charAt(0)) {
        case 'F': 
        case 'f': setOptionality(Optionality.MANDATORYFULL); break;      
        case '1':
        case 'M':
        case 'm': setOptionality(Optionality.MANDATORY); break;
        case 'O':
        case 'o': setOptionality(Optionality.OPTIONAL); break;
        case 'N':
        case 'n': setOptionality(Optionality.NOTALLOWED); break;
        default:
            String msg = mMessageManager.getMessage("v8.di.invalidOptionality", getCounter(), aOptionality);
            mLogger.warn(msg);
            break;
        }
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        // Base level assumes all is well - for String and Code Types
        return true;
    }

    /**
     * A numeric counter is left-padded with zeros to four digits and prefixed with J, so 7 gives
     * J0007 and 12345 gives J12345. A non-numeric counter such as A1 is returned unchanged.
     */
    @Override
    public String getFormattedCounter() {
        try {
            String counter = getCounter();
            // Provoke exception on error
            Integer.parseInt(counter);
            // Successfully an integer
            while (counter.length() < 4) {
                counter = "0" + counter;
            }
            return "J" + counter;
        } catch (NumberFormatException nfe) {
            // Counter not an integer
            return getCounter();
        }
    }

    @Override
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }
}
