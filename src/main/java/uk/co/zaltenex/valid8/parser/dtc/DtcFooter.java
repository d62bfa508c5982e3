/*
 * Footer stub: validate reports nothing and always returns false, whatever handler and counter it
 * gets.
 */
package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.parser.Counter;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.Footer;

public class DtcFooter implements Footer {

    @Override
    public boolean validate(ErrorHandler aErrors, Counter aCounter) {
        return false;
    }
}
