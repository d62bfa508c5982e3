/*
 * Accepts strings made only of 'T' and 'F', so "TFT" and the empty string pass; equality compares
 * those characters.
 */
package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for true-false fields
 * 
 */
public class TrueFalseCharSet extends CharsOnlyCharSet implements Charset {

	public TrueFalseCharSet() {

		super("TF".toCharArray());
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
