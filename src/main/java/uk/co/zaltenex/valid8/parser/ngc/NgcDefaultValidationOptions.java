/*
 * NGC validation options: the checksum flag is false until set, and strict number validation is
 * reported as on, whatever else is set.
 */
package uk.co.zaltenex.valid8.parser.ngc;

public class NgcDefaultValidationOptions implements NgcValidationOptions {

    private boolean mDoChecksum;

    public boolean getDoChecksum() {
        return mDoChecksum;
    }

    public void setDoChecksum(final boolean aDoChecksum) {
        mDoChecksum = aDoChecksum;
    }

    @Override
    public boolean getDoStrictNumberValidation() {
        return true;
    }

}
