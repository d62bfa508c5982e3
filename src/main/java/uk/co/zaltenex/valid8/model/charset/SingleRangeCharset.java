/*
 * Accepts a string when every character lies inside one inclusive Range, stopping at the first
 * character outside it; an empty string passes. Equality and hashCode use only the range, so a
 * parsed "0..9" equals UnsignedIntCharset whatever the raw text.
 */
package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for a single {@link Range}
 * 
 */
public class SingleRangeCharset extends CharsetSkeleton {

	private Range mRange;

	public Range getRange() {
		return mRange;
	}

	/**
	 * Create a new {@link SingleRangeCharset}
	 */
	public SingleRangeCharset(Range aRange, String aRaw) {
		super(aRaw);

		mRange = aRange;
	}

	/**
	 * Create a new {@link SingleRangeCharset}
	 */
	public SingleRangeCharset(Range aRange) {
		super(null);

		mRange = aRange;
	}

	@Override
	public boolean valid(String aValue) {

		char[] chars = aValue.toCharArray();

		for (char test : chars) {

			if (!mRange.contains(test)) {

				return false;
			} // if
		} // for

		return true;
	}

	@Override
	public boolean equals(Object aObj) {

		if (null == aObj) {

			return false;
		}

		if (this == aObj) {

			return true;
		}

		if (!(aObj instanceof SingleRangeCharset)) {

			return false;
		}

		SingleRangeCharset charset = (SingleRangeCharset) aObj;

		return mRange.equals(charset.getRange());
	}

	@Override
	public int hashCode() {

		// For the range '0'..'9', Range.hashCode gives 5662, so the result is 11*23 + 5662 = 5915.
		int hash = 11;

		return hash * 23 + mRange.hashCode();
	}
}
