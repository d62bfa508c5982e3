package uk.co.zaltenex.valid8.model.charset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * More complex Charset such as Float and extended ASCII
 * 
 * Comprised of 1 <em>or more</em> {@link Range}
 * 
 * Plus a set of {@link Character}s
 * 
 */
public class ComplexCharset extends CharsetSkeleton {

	/**
	 * Stored as given by the list constructors, not copied, so it may be shared with the caller or
	 * other instances.
	 */
	private List<Range> mRanges;

	private char[] mValid;

	/**
	 * Both the range list and the chars must match, in order. The raw text is ignored.
	 */
	@Override
	public boolean equals(Object aObj) {

		if (null == aObj) {

			return false;
		}

		if (this == aObj) {

			return true;
		}

		if (!(aObj instanceof ComplexCharset)) {

			return false;
		}

		ComplexCharset charset = (ComplexCharset) aObj;

		return mRanges.equals(charset.getRanges()) && Arrays.equals(mValid, charset.getValid());
	}

	/**
	 * Uses the same list and array hashes as equals, so equal charsets hash alike.
	 */
	@Override
	public int hashCode() {

		int hash = 17;

		hash = hash * 29 + mRanges.hashCode();
		hash = hash * 29 + Arrays.hashCode(mValid);

		return hash;
	}

	public List<Range> getRanges() {
		return mRanges;
	}

	public char[] getValid() {
		return mValid;
	}

	/**
	 * Create a more complex Charset
	 * 
	 * @param aRanges
	 *            list of ranges of allowable characters
	 * @param aValid
	 *            characters
	 */
	public ComplexCharset(List<Range> aRanges, char[] aValid, String aRaw) {
		super(aRaw);

		mRanges = aRanges;
		mValid = aValid;
	}

	/**
	 * Create a more complex Charset
	 * 
	 * @param aRanges
	 *            list of ranges of allowable characters
	 * @param aValid
	 *            characters
	 */
	public ComplexCharset(List<Range> aRanges, char[] aValid) {
		super(null);

		mRanges = aRanges;
		mValid = aValid;
	}

	/**
	 * Wraps the single range in a new list, so getRangeCount returns 1.
	 */
	public ComplexCharset(Range aRange, char[] aValid, String aRaw) {
		super(aRaw);

		mRanges = new ArrayList<Range>();
		mRanges.add(aRange);
		mValid = aValid;
	}

	public ComplexCharset(Range aRange, char[] aValid) {
		super(null);

		mRanges = new ArrayList<Range>();
		mRanges.add(aRange);
		mValid = aValid;
	}

	/**
	 * A char passes if it is in mValid or in any range. Loose chars are checked first. An empty
	 * value always passes.
	 */
	@Override
	public boolean valid(String aValue) {

		char[] chars = aValue.toCharArray();

		for (char test : chars) {

			boolean ok = false;

			for (char valid : mValid) {

				if (valid == test) {

					ok = true;
					break;
				}
			} // for

			if (!ok) {

				for (Range range : mRanges) {

					if (range.contains(test)) {

						ok = true;
						break;
					}
				} // for
			} // if

			if (!ok) {

				return false;
			} // if
		} // for

		return true;
	}

	public int getRangeCount() {

		return mRanges.size();
	}

	public int getCharCount() {

		return mValid.length;
	}
}
