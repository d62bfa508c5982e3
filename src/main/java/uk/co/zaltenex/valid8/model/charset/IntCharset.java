/*
 * Accepts digits with '+' and '-', testing only character membership; equals defers to
 * ComplexCharset after its null and identity checks.
 */
package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for signed {@link Long}s e.g. {@link ComplexCharset}
 * 
 */
public class IntCharset extends ComplexCharset implements Charset {

	public IntCharset() {

		super(new Range('0', '9'), "+-".toCharArray());
	}
	
	@Override
	public boolean equals(Object aObj) {
		
		if(null == aObj) {
			
			return false;
		}
		
		if(this == aObj) {
			
			return true;
		}
		
		return super.equals(aObj);
	}
}
