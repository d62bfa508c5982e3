/*
 * Builds NGC data items. Concrete subclasses supply an item for each domain through the abstract
 * getters. The create methods set counter, length, optionality and name before calling
 * setDomainDefaults, so domain defaults can adjust the length just set. newDi instead maps a
 * domain name to an NgcDomain constant and records the original name on the item.
 */
package uk.co.zaltenex.valid8.model.ngc;

import org.joda.time.DateTimeZone;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactorySkeleton;

public abstract class NgcDiFactory extends DiFactorySkeleton {


    /**
     * {@inheritDoc}
     */
    @Override
    public Di<?> createStringItem(String aCounter, int aLength, String aOptionality, String aName) {
        Di<?> di = getStringDi();

        di.setCounter(aCounter);
        di.setLogicalLength(aLength);
        di.setOptionality(aOptionality);
        di.setItemName(aName);

        // Must follow setLogicalLength because domain defaults may read or override the length;
        // valid values and range are set to null only afterwards.
        di.setDomainDefaults();

        di.setValidValues(null);
        di.setRange(null);

        return di;
    }

    @Override
    /**
     * {@inheritDoc}
     */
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
    /**
     * {@inheritDoc}
     */
    public Di<?> createTimeItem(String aCounter, String aOptionality, String aName) {
        // Time items reuse the item from getDateDi but get a logical length of 6 instead of 8.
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
    /**
     * {@inheritDoc}
     */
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
    /**
     * {@inheritDoc}
     */
    public Di<?> createDateTimeItem(String aCounter, String aOptionality, String aName) {
        Di<?> di = getDateTimeDi();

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
    /**
     * {@inheritDoc}
     */
    public Di<?> createDateTimeItem(String aCounter, String aOptionality, String aName,
                                    DateTimeZone aTimeZone) {
        // Delegates to the three-argument overload and then replaces the default zone; the cast
        // throws ClassCastException unless getDateTimeDi returns an NgcDateTypeDi.
        Di<?> di = createDateTimeItem(aCounter, aOptionality, aName);
        NgcDateTypeDi ngcdi = (NgcDateTypeDi)di;
        ngcdi.setTimeZone(aTimeZone);

        return di;
    }


    @Override
    /**
     * {@inheritDoc}
     */
    public Di<?> newDi(String aDomainName) {
        Di<?> di = null;

        // The converted name must exactly match a constant name, because NgcDomain.valueOf throws
        // IllegalArgumentException for any other text. Unknown names therefore fail before the
        // switch, and only STRING reaches the default branch, which gives a string item.
        String domainName = convertDomainName(aDomainName);

        NgcDomain domain = NgcDomain.valueOf(domainName);

        switch (domain) {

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
            default:
            	di = getStringDi();
        }

        // The caller's original domain name is stored, not the converted one.
        di.setDomain(aDomainName);

        return di;
    }


	/**
	 * The create methods and newDi configure whatever these getters return in place, so an
	 * instance shared between calls would carry the last caller's settings.
	 */
	public abstract Di<?> getIntegerDi();

	public abstract Di<?> getMonetaryDi();

	public abstract Di<?> getDateDi();

	public abstract Di<?> getCodeDi();

	public abstract Di<?> getTextDi();

	public abstract Di<?> getWholesaleEnergyDi();

	public abstract Di<?> getDateTimeDi();

    public abstract Di<?> getNgcDateTimeDi();

	public abstract Di<?> getIndicatorDi();

	public abstract Di<?> getRealDi();

	public abstract Di<?> getStringDi();


}
