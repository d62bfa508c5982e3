/*
 * Character-valued data items share these defaults: no decimals, sign or format, and the raw field
 * text is returned unchanged as the Java value.
 */
package uk.co.zaltenex.valid8.model.ngc;

/**
 * Common functionality for the Character type data items.
 *
 */
public abstract class NgcCharacterTypeDi extends NgcDi<String> {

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
