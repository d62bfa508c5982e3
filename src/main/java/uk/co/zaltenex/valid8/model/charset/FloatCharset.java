/*
 * Accepts digits plus '+', '-' and '.', checking only which characters appear, not their order or
 * count; equality follows ComplexCharset.
 */
package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for signed numeric {@link Float}s
 * 
 */
public class FloatCharset extends ComplexCharset implements Charset {

	public FloatCharset() {
		super(new Range('0', '9'), "+-.".toCharArray());
	}

	@Override
	public boolean equals(Object aObj) {

		if (null == aObj) {

			return false;
		}

		if (this == aObj) {

			return true;
		}

		return super.equals(aObj);
	}
}
