/*
 * Gas code domain. Content is accepted only when it passes the valid-values check. After applying
 * the parent defaults, the domain switches to the unsigned integer charset and the domain name
 * 'Code'.
 */
package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.charset.UnsignedIntCharset;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class GasCodeDi extends GasDi<String> {
    protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
        return validateAgainstValidValues(aErrors, aData, aRecord);
    }

    public String getFormat() {
        return null;
    }

    public String getJavaValue(String aValue) {
        return aValue;
    }

    public void setDomainDefaults() {
        super.setDomainDefaults();
        setCharset(new UnsignedIntCharset());
        setDomain("Code");
    }
}
