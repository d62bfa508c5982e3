package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * An item whose content must match one of its valid values.
 */
public class BettaCodeDi extends BettaDi<String> {

    @Override
    protected boolean checkDomainContent(ErrorHandler aErrors,
            String aData,
            Record aRecord) {

        // Replaces the BettaDi default, which accepts any content, with a check against the
        // valid-value list.
        return validateAgainstValidValues(aErrors, aData, aRecord);
    }

    @Override
    public String getFormat() {
        // A CODE domain is not formatted, therefore does not have a Format
        return null;
    }

    @Override
    public String getJavaValue(String aValue) {
        // Because we already defined our datatype as being a string,
        // we don't need to do anything special to convert the value into what it's declared as.
        return aValue;
    }
}
