package uk.co.zaltenex.valid8.model.ngc;

import org.slf4j.Logger;

import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Optionality;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.ElexonCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public abstract class NgcDi<T> extends Di<T> {
    @LogEnabled
    private static Logger mLogger;

    /**
     * Subclasses that override this without calling super do not get the Elexon charset.
     */
    public void setDomainDefaults() {
        setCharset(new ElexonCharset());
    }

	/**
	 * This NGCs implementation of a data item sets the optionality based on the
	 * first character of the String (1/M mandatory, F mandatory full,
	 * N not allowed, O optional).
	 *
	 * @param aOptionality the optionality code
	 */
	public void setOptionality(String aOptionality) {

		// Only the first character counts, so "Mandatory" and "M" mean the same thing. An empty
		// string throws StringIndexOutOfBoundsException.
		switch (aOptionality.charAt(0)) {
		case 'M':
		case 'm':
		case '1':
			setOptionality(Optionality.MANDATORY);
			break;
		case 'O':
		case 'o':
			setOptionality(Optionality.OPTIONAL);
			break;
		case 'F':
		case 'f':
			setOptionality(Optionality.MANDATORYFULL);
			break;
		case 'N':
		case 'n':
			setOptionality(Optionality.NOTALLOWED);
			break;
		// An unrecognised code only logs a warning and leaves the optionality unchanged.
		default:
			mLogger.warn("Data Item " + getCounter()
					+ "does not have a valid optionality");
			break;
		}

	}

	/**
	 * All data objects will have certain domain-specific criteria that a value
	 * must meet to be regarded as valid.
	 */
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData,
			Record aRecord) {
		// By default any content passes; subclasses override this to add their checks.
		return true;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public String getFormattedCounter() {
		// No sequence formatting is applied
		return getCounter();
	}
}
