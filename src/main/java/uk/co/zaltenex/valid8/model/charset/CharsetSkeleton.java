/*
 * Keeps the pattern text a charset was parsed from, or null if none was given.
 */
package uk.co.zaltenex.valid8.model.charset;

public abstract class CharsetSkeleton implements Charset {

	private String mRaw;

	public CharsetSkeleton(String aRaw) {
		mRaw = aRaw;
	}

	@Override
	public String getRaw() {
		return mRaw;
	}
}
