/*
 * Base for gas character items: no format, sign or decimals apply, and the Java value is the raw
 * string unchanged.
 */
package uk.co.zaltenex.valid8.model.gas;

/** Gas character type data item domain */
public abstract class GasCharacterTypeDi extends GasDi<String> {
    public String getFormat() {
        return null;
    }

    public Boolean getSigned() {
        return null;
    }

    public Integer getDecimals() {
        return null;
    }

    public String getJavaValue(String aValue) {
        return aValue;
    }
}
