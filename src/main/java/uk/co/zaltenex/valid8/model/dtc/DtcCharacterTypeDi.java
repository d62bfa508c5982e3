/*
 * Base for text-valued items: it reports no decimals, sign or format, and its Java value is the
 * text exactly as given.
 */
package uk.co.zaltenex.valid8.model.dtc;

/**
 * DTC item of character type
 */
public abstract class DtcCharacterTypeDi extends DtcDi<String> {

    @Override
    public Integer getDecimals() {
        return null;
    }

    @Override
    public Boolean getSigned() {
        return null;
    }

    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public String getJavaValue(String aValue) {
        return aValue;
    }
}
