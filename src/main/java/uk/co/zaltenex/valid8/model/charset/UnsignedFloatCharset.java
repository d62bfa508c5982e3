/*
 * Accepts digits and '.' with no sign characters, checking only character membership; equality
 * follows ComplexCharset after null and identity checks.
 */
package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for unsigned float fields
 * 
 */
public class UnsignedFloatCharset extends ComplexCharset implements Charset {

	public UnsignedFloatCharset() {

		super(new Range('0', '9'), ".".toCharArray());
	}

	@Override
	public boolean equals(Object obj) {

		if(null == obj) {

			return false;
		}

		if(this == obj) {

			return true;
		}

		return super.equals(obj);
	}
}
