package uk.co.zaltenex.valid8.model.betta;

/**
 * Base for string-valued items. No decimals, sign or format apply, and values are returned
 * unchanged.
 */
public abstract class BettaCharacterTypeDi extends BettaDi<String> {

    @Override
    public Integer getDecimals() {
        // Only applicable to numbers, not strings
        return null;
    }

    @Override
    public Boolean getSigned() {
        // Only applicable to numbers, not strings
        return null;
    }

    @Override
    public String getFormat() {
        // Character data has no format pattern.
        return null;
    }

    @Override
    public String getJavaValue(String aValue) {
        // Because we already defined our datatype as being a string,
        // we don't need to do anything special to convert the value into what it's declared as.
        return aValue;
    }
}
