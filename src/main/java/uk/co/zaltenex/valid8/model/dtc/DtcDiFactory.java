/*
 * Builds DTC data items by fetching an instance from an overridable getter and filling in counter,
 * length, optionality, name and domain defaults. Each create method uses one getter, while newDi
 * maps a domain name onto a DtcDomain and picks the matching getter. Every getter in this class
 * throws IllegalStateException, so a subclass must supply the items it uses.
 */
package uk.co.zaltenex.valid8.model.dtc;

import org.joda.time.DateTimeZone;

import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactorySkeleton;

/**
 * Utility for item creation, including setting values from default or
 * parameter-supplied properties.
 */
public class DtcDiFactory extends DiFactorySkeleton {

    /**
     * setDomainDefaults runs before valid values and range are cleared, so string items end up
     * with neither, whatever the defaults set.
     */
    @Override
    public Di<?> createStringItem(String aCounter, int aLength, String aOptionality, String aName) {
        Di<?> di = getStringDi();
        di.setCounter(aCounter);
        di.setLogicalLength(aLength);
        di.setOptionality(aOptionality);
        di.setItemName(aName);
        di.setDomainDefaults();
        // No valid values to check
        di.setValidValues(null);
        // Nor a range
        di.setRange(null);
        return di;
    }

    /**
     * Length 8 is set before setDomainDefaults, so a date item whose defaults set the length, as
     * DtcDateDi and DtcEffectiveDateDi do, takes it from its own layout instead. Both of those
     * come to 8.
     */
    @Override
    public Di<?> createDateItem(String aCounter, String aOptionality, String aName) {
        Di<?> di = getDateDi();
        di.setCounter(aCounter);
        // Date
        di.setLogicalLength(8);
        di.setDecimals(0);
        di.setSigned(false);
        di.setOptionality(aOptionality);
        di.setItemName(aName);
        di.setDomainDefaults();
        return di;
    }

    /**
     * Six characters matches the HHmmss length. Decimals 0 and unsigned are set before the domain
     * defaults run.
     */
    @Override
    public Di<?> createTimeItem(String aCounter, String aOptionality, String aName) {
        Di<?> di = getTimeDi();
        di.setCounter(aCounter);
        // Time
        di.setLogicalLength(6);
        di.setDecimals(0);
        di.setSigned(false);
        di.setOptionality(aOptionality);
        di.setItemName(aName);
        di.setDomainDefaults();
        return di;
    }

    /**
     * As in createStringItem, valid values and range are cleared after setDomainDefaults, so they
     * stay null.
     */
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
        // No valid values to check
        di.setValidValues(null);
        // Nor a range
        di.setRange(null);
        return di;
    }

    /**
     * Length 14 matches yyyyMMddHHmmss, and a DtcDateTimeDi sets the same 14 again in its
     * setDomainDefaults.
     */
    @Override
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

    /**
     * getDateTimeDi must return a DtcDateTypeDi, or the cast throws ClassCastException. The zone
     * is set after the three-argument build, so it replaces the Europe/London default.
     */
    @Override
    public Di<?> createDateTimeItem(String aCounter, String aOptionality, String aName,
            DateTimeZone aTimeZone) {
        Di<?> di = createDateTimeItem(aCounter, aOptionality, aName);
        ((DtcDateTypeDi)di).setTimeZone(aTimeZone);
        return di;
    }

    /**
     * newDi sets only the domain, not the counter, length or optionality. DtcDomain.valueOf throws
     * IllegalArgumentException when the converted name is not a constant, and setDomain keeps the
     * name as passed rather than the converted one.
     */
    @Override
    public Di<?> newDi(String aDomainName) {

        Di<?> di = null;
        String domainName = convertDomainName(aDomainName);
        DtcDomain domain = DtcDomain.valueOf(domainName);

        switch (domain) {
        case INTEGER:
            di = getIntegerDi();
            break;
        case RUN_NUMBER:
            di = getRunNumberDi();
            break;
        case MONETARY:
            di = getMonetaryDi();
            break;
        case DATE:
            di = getDateDi();
            break;
        case EFFECTIVE_DATE:
            di = getEffectiveDateDi();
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
        case TIME:
            di = getTimeDi();
            break;
        case DATETIME:
            di = getDateTimeDi();
            break;
        case METER_VALUE:
            di = getMeterValueDi();
            break;
        case INDICATOR:
            di = getIndicatorDi();
            break;
        case REAL:
            di = getRealDi();
            break;
        case CONSUMER_ENERGY:
            di = getConsumerEnergyDi();
            break;
        case AMBIENT_TEMPERATURE:
            di = getAmbientTemperatureDi();
            break;
        case SHORT_DESCRIPTION:
            di = getShortDescriptionDi();
            break;
        case IDENTIFIER:
            di = getIdentifierDi();
            break;
        case TIMESTAMP:
            di = getTimestampDi();
            break;
        // Only STRING reaches here, since every other DtcDomain constant has its own case.
        default:
            di = getStringDi();
            break;
        }
        di.setDomain(aDomainName);
        return di;
    }

    /**
     * Shared by createIntItem and by newDi for INTEGER. Like every getter below, it throws unless
     * overridden.
     */
    public Di<?> getIntegerDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getRunNumberDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getMonetaryDi() {
        throw new IllegalStateException();
    }
    
    /**
     * Used by createDateItem and by newDi for DATE.
     */
    public Di<?> getDateDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getEffectiveDateDi() {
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
    
    /**
     * Used by createTimeItem and by newDi for TIME.
     */
    public Di<?> getTimeDi() {
        throw new IllegalStateException();
    }
    
    /**
     * Used by both createDateTimeItem overloads and by newDi for DATETIME.
     */
    public Di<?> getDateTimeDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getMeterValueDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getIndicatorDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getRealDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getConsumerEnergyDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getAmbientTemperatureDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getShortDescriptionDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getIdentifierDi() {
        throw new IllegalStateException();
    }
    
    public Di<?> getTimestampDi() {
        throw new IllegalStateException();
    }

    /**
     * Used by createStringItem and by the STRING branch of newDi.
     */
    public Di<?> getStringDi() {
        throw new IllegalStateException();
    }
}
