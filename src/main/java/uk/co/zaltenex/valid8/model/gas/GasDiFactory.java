/*
 * Builds gas data items. The create*Item methods take an item from the abstract getters that
 * subclasses supply, then set counter, logical length, optionality and name, and call
 * setDomainDefaults last. Defaults such as GasFloatingPointDi's derive length and charset from
 * decimals and sign, so those must already be set. newDi instead maps a domain name through
 * GasDomain to a getter and only records the domain name.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.joda.time.DateTimeZone;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactorySkeleton;

public abstract class GasDiFactory extends DiFactorySkeleton
{
    /********************************************************************************************
     * PUBLIC METHODS
     ********************************************************************************************/
    
    @Override
    public Di<?> createStringItem(String aCounter,
                                  int aLength,
                                  String aOptionality,
                                  String aName)
    {
        Di<?> di = getStringDi();
        di.setCounter(aCounter);
        di.setLogicalLength(aLength);
        // An unrecognised optionality letter only logs a warning and leaves the item's optionality
        // as it was.
        di.setOptionality(aOptionality);
        di.setItemName(aName);
        di.setDomainDefaults();
        // Valid values and range are set to null explicitly for string and integer items; the date
        // and time builders leave them untouched.
        di.setValidValues(null);
        di.setRange(null);
        return di;
    }
    
    @Override
    public Di<?> createIntItem(String aCounter,
                               int aLength,
                               String aOptionality,
                               String aName)
    {
        Di<?> di = getIntegerDi();
        di.setLogicalLength(aLength);
        di.setCounter(aCounter);
        // Integers built here are fixed at zero decimals and unsigned, whatever the getter's item
        // held before.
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
    public Di<?> createDateTimeItem(String aCounter, String aOptionality, String aName)
    {
        // No date-time item is built at this level; the result is null unless a subclass overrides
        // this builder.
        return null;
    }

    @Override
    public Di<?> createDateItem(String aCounter, String aOptionality, String aName)
    {
        Di<?> di = getDateDi();
        di.setCounter(aCounter);
        // Date items get a fixed logical length of 8, whatever the caller's layout says.
        di.setLogicalLength(8);
        di.setDecimals(0);
        di.setSigned(false);
        di.setOptionality(aOptionality);
        di.setItemName(aName);
        di.setDomainDefaults();
        return di;
    }

    @Override
    public Di<?> createTimeItem(String aCounter, String aOptionality, String aName)
    {
        Di<?> di = getTimeDi();
        di.setCounter(aCounter);
        // A logical length of 6 matches the HHmmss pattern of GasTimeDi, whose own defaults also
        // reset it to 6.
        di.setLogicalLength(6);
        di.setDecimals(0);
        di.setSigned(false);
        di.setOptionality(aOptionality);
        di.setItemName(aName);
        di.setDomainDefaults();
        return di;
    }
    
    @Override
    public Di<?> createDateTimeItem(String aCounter,
                                     String aOptionality,
                                     String aName,
                                     DateTimeZone aTimeZone)
    {
        // The zone-aware builder delegates to the three-argument one and casts its result to
        // GasDateTypeDi, so that builder must return a GasDateTypeDi for the zone to be applied.
        Di<?> di = createDateTimeItem(aCounter, aOptionality, aName);
        ((GasDateTypeDi) di).setTimeZone(aTimeZone);
        return di;
    }

    @Override
    public Di<?> newDi(String aDomainName)
    {
        Di<?> di = null;
        // valueOf throws IllegalArgumentException for any converted name with no GasDomain
        // constant. The default branch therefore only catches constants that have no case of their
        // own.
        String domainName = convertDomainName(aDomainName);

        GasDomain domain = GasDomain.valueOf(domainName);
        switch (domain)
        {
        case INTEGER:
            di = getIntegerDi();
            break;
        case DATE:
            di = getDateDi();
            break;
        case TIME:
            di = getTimeDi();
            break;
        case REAL:
            di = getRealDi();
            break;
        case STRING:
            di = getStringDi();
            break;
        case CODE:
            di = getCodeDi();
            break;
        case IDENTIFIER:
            di = getIdentifierDi();
            break;
        case TEXT:
        default:
            di = getTextDi();
            break;
        }
        // The caller's unconverted name is stored as the domain. setDomainDefaults is not called
        // here, so subclass defaults are not yet applied.
        di.setDomain(aDomainName);
        return di;
    }

    /********************************************************************************************
     * ABSTRACT METHODS
     ********************************************************************************************/

    public abstract Di<?> getIntegerDi();
    public abstract Di<?> getDateDi();
    public abstract Di<?> getBisDateDi();
    public abstract Di<?> getTextDi();
    public abstract Di<?> getTimeDi();
    public abstract Di<?> getDateTimeDi();
    public abstract Di<?> getMeterValueDi();
    public abstract Di<?> getIndicatorDi();
    public abstract Di<?> getRealDi();
    public abstract Di<?> getConsumerEnergyDi();
    public abstract Di<?> getAmbientTemperatureDi();
    public abstract Di<?> getShortDescriptionDi();
    public abstract Di<?> getIdentifierDi();
    public abstract Di<?> getTimestampDi();
    public abstract Di<?> getStringDi();
    public abstract Di<?> getCodeDi();
}
