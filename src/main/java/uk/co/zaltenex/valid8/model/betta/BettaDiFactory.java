/*
 * Builds Betta data items. Each create method takes a new item from the getter for its domain and
 * sets its counter, length, optionality and name. Numeric and date kinds also get zero decimals
 * and no sign, and domain defaults are applied last. newDi normalizes a domain name, maps it to a
 * BettaDomain and picks the matching getter. Every getter here throws IllegalStateException, so
 * the factory works only when they are overridden to supply instances.
 */
package uk.co.zaltenex.valid8.model.betta;

import org.joda.time.DateTimeZone;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactorySkeleton;

public class BettaDiFactory extends DiFactorySkeleton {

	@Override
	public Di<?> createStringItem(String aCounter, int aLength, String aOptionality, String aName) {
		Di<?> di = getStringDi();
		di.setCounter(aCounter);
		di.setLogicalLength(aLength);
		di.setOptionality(aOptionality);
		di.setItemName(aName);
		// Runs after the length is set, so a domain default that sets the length, as the date
		// classes do, overrides aLength.
		di.setDomainDefaults();
		// String and integer items get no valid-values list and no range.
		di.setValidValues(null);

		di.setRange(null);
		return di;
	}

	@Override
	public Di<?> createIntItem(String aCounter, int aLength, String aOptionality, String aName) {
		Di<?> di = getIntegerDi();
		di.setLogicalLength(aLength);
		di.setCounter(aCounter);
		di.setDecimals(0);
		di.setSigned(false);
		di.setOptionality(aOptionality);
		di.setItemName(aName);
		di.setDomainDefaults();
		di.setValidValues(null);

		di.setRange(null);

		return di;
	}

	@Override
	public Di<?> createDateTimeItem(String aCounter, String aOptionality, String aName) {
		final Di<?> di = getDateTimeDi();
		di.setCounter(aCounter);
		di.setLogicalLength(14);
		di.setDecimals(0);
		di.setSigned(false);
		di.setOptionality(aOptionality);
		di.setItemName(aName);
		di.setDomainDefaults();

		return di;
	}

	@Override
	public Di<?> createDateTimeItem(String aCounter, String aOptionality, String aName, DateTimeZone aTimeZone) {
		// The cast needs getDateTimeDi to return a BettaDateTypeDi, otherwise a ClassCastException
		// is thrown.
		final Di<?> di = createDateTimeItem(aCounter, aOptionality, aName);
		((BettaDateTypeDi)di).setTimeZone(aTimeZone);
		return di;
	}

	@Override
	public Di<?> createDateItem(String aCounter, String aOptionality, String aName) {
		Di<?> di = getDateDi();
        di.setCounter(aCounter);
        di.setLogicalLength(8);
        di.setDecimals(0);
        di.setSigned(false);
        di.setOptionality(aOptionality);
        di.setItemName(aName);
        di.setDomainDefaults();

        return di;

	}

	@Override
	public Di<?> createTimeItem(String aCounter, String aOptionality, String aName) {
		// Built from the date getter with length 6, then given the same domain defaults as a date
		// item.
		Di<?> di = getDateDi();
        di.setCounter(aCounter);
        di.setLogicalLength(6);
        di.setDecimals(0);
        di.setSigned(false);
        di.setOptionality(aOptionality);
        di.setItemName(aName);
        di.setDomainDefaults();

        return di;
	}

	@Override
	public Di<?> newDi(String aDomainName) {
		Di<?> di = null;

		// Normalize the domain name before mapping it to a BettaDomain
		String domainName = convertDomainName(aDomainName);
		// valueOf throws IllegalArgumentException when the normalized name matches no BettaDomain
		// constant.
		BettaDomain domain = BettaDomain.valueOf(domainName);

		switch (domain)  {
			case INTEGER:
				di = getIntegerDi();
				break;

			case MONETARY:
				di = getMonetaryDi();
				break;

			case DATE:
				di = getDateDi();
				break;

			case CODE:
				di = getCodeDi();
				break;

			case TEXT:
				di = getTextDi();
				break;

			case WHOLESALE_ENERGY:
				di = getWholesaleEnergyDi();
				break;

			case DATETIME:
				di = getDateTimeDi();
				break;

			case INDICATOR:
				di = getIndicatorDi();
				break;

			case REAL:
				di = getRealDi();
				break;

			case NGCDATETIME:
				di = getNgcDateTimeDi();
				break;

			case STRING:
			default:
				di = getStringDi();
				break;
		}
		// Stores the caller's name as given, not the normalized one used for the lookup.
		di.setDomain(aDomainName);
		return di;
	}

    /**
     * Throws unless overridden; the same holds for every getter below.
     */
    public Di<?> getIntegerDi() {
        throw new IllegalStateException();
    }

    public Di<?> getMonetaryDi() {
        throw new IllegalStateException();
    }

    public Di<?> getDateDi() {
        throw new IllegalStateException();
    }

    public Di<?> getCodeDi() {
        throw new IllegalStateException();
    }

    public Di<?> getTextDi() {
        throw new IllegalStateException();
    }

    public Di<?> getWholesaleEnergyDi() {
        throw new IllegalStateException();
    }

    public Di<?> getDateTimeDi() {
        throw new IllegalStateException();
    }

    public Di<?> getNgcDateTimeDi() {
        throw new IllegalStateException();
    }

    public Di<?> getIndicatorDi() {
        throw new IllegalStateException();
    }

    public Di<?> getRealDi() {
        throw new IllegalStateException();
    }

    public Di<?> getStringDi() {
        throw new IllegalStateException();
    }
}
