package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for unsigned {@link Long}s e.g. {@link SingleRangeCharset}
 * 
 */
public class UnsignedIntCharset extends SingleRangeCharset implements Charset {

	public UnsignedIntCharset() {
		// Digits only, with no sign. Built without raw text.
		super(new Range('0', '9'));
	}
}
