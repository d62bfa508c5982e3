package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for signed numeric {@link Float}s with limited '-ve' sign e.g.
 * {@link ComplexCharset}
 * 
 */
public class FloatMinusCharset extends ComplexCharset implements Charset {

	public FloatMinusCharset() {
		// Digits, minus and point only, with no plus sign. Sign position is not checked.
		super(new Range('0', '9'), "-.".toCharArray());
	}
}
