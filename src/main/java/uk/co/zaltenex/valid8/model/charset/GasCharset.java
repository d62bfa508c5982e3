/*
 * Accepts the same letters, digits and punctuation as EdiFactbCharset plus '@', using its own
 * static range list shared by all instances, so the two are unequal.
 */
package uk.co.zaltenex.valid8.model.charset;

import java.util.ArrayList;
import java.util.List;

/**
 * CharSet for GAS implementations e.g. {@link ComplexCharset}
 * 
 */
public class GasCharset extends ComplexCharset implements Charset {

	private static List<Range> sValidRanges = new ArrayList<Range>();

    static {

    	sValidRanges.add(new Range('a', 'z'));
    	sValidRanges.add(new Range('A', 'Z'));
    	sValidRanges.add(new Range('0', '9'));
    }

    public GasCharset() {
    	super(sValidRanges, " .,-()/'+:=?!\"%&*;<>_@".toCharArray());
    }
}
