/*
 * Header for NGC flows, which have none: each of its accessors throws IllegalStateException
 * instead of returning a value.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.parser.Header;

public class NgcHeader implements Header {

    @Override
    public String getFormattedFlow() {
        throw new IllegalStateException("NGC flows do not have headers");
    }

    @Override
    public String getFlow() {
        throw new IllegalStateException("NGC flows do not have headers");
    }

    @Override
    public String getVersion() {
        throw new IllegalStateException("NGC flows do not have headers");
    }
}
