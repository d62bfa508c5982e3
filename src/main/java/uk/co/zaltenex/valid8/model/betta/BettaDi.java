/*
 * Base for Betta data items. It sets the Elexon charset as the domain default and maps optionality
 * codes by their first character. It accepts any content unless a subclass overrides
 * checkDomainContent, and it uses the counter as-is for display.
 */
package uk.co.zaltenex.valid8.model.betta;

import org.slf4j.Logger;

import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Optionality;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.ElexonCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public abstract class BettaDi<T> extends Di<T> {

    @LogEnabled
    private static Logger mLogger;

    @Override
    public void setDomainDefaults() {
        setCharset(new ElexonCharset());
    }

    @Override
    public void setOptionality(String aOptionality) {
        // Only the first character counts: "Mandatory" and "1" both mean mandatory. An empty
        // string throws StringIndexOutOfBoundsException from charAt(0).
        switch (aOptionality.charAt(0)) {
            case 'm':
            case 'M':
            case '1':
                this.setOptionality(Optionality.MANDATORY);
                break;
            case 'f':
            case 'F':
                this.setOptionality(Optionality.MANDATORYFULL);
                break;
            case 'n':
            case 'N':
                this.setOptionality(Optionality.NOTALLOWED);
                break;
            case 'o':
            case 'O':
                this.setOptionality(Optionality.OPTIONAL);
                break;
            default:
                // An unknown code is only logged; the optionality keeps whatever value it had.
                mLogger.warn("Data Item " + getCounter() + "does not have a valid optionality");
        }
    }

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        // By default, any content is valid for the domain
        return true;
    }

    @Override
    public String getFormattedCounter() {
        // No padding or reformatting; the counter is returned unchanged.
        return getCounter();
    }
}
