package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for signed numeric {@link Long}s with limited '-ve' sign e.g.
 * {@link ComplexCharset}
 * 
 */
public class IntMinusCharset extends ComplexCharset implements Charset {

	public IntMinusCharset() {

		// Only digits and '-' pass. Neither where the sign sits nor how often it appears is
		// checked.
		super(new Range('0', '9'), "-".toCharArray());
	}

	/**
	 * Every IntMinusCharset has the same content, so any two are equal.
	 */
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
