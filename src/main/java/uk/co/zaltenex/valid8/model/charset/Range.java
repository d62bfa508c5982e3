package uk.co.zaltenex.valid8.model.charset;

/**
 * Range of characters 'from' an inclusive lower bound 'to' an inclusive upper
 * bound
 * 
 */
public class Range {

	private char mStart;
	private char mEnd;

	public Range(char aStart, char aEnd) {

		super();

		mStart = aStart;
		mEnd = aEnd;
	}

	public char getStart() {
		return mStart;
	}

	public char getEnd() {
		return mEnd;
	}

	/**
	 * Does the range <em>contain</em> the supplied char?
	 * 
	 * @param aValue
	 *            character
	 * @return true if aValue is contained, otherwise false if it falls outside
	 *         of the range
	 */
	public boolean contains(char aValue) {

		// Both bounds are inclusive. If start is above end, nothing is contained.
		return aValue >= mStart && aValue <= mEnd;
	}

	@Override
	public boolean equals(Object aObj) {

		if (null == aObj) {

			return false;
		}

		if (this == aObj) {

			return true;
		}

		if (!(aObj instanceof Range)) {

			return false;
		}

		Range range = (Range) aObj;

		return mStart == range.getStart() && mEnd == range.getEnd();
	}

	/**
	 * For '0'..'9': 13*19+48 = 295, then 295*19+57 = 5662.
	 */
	@Override
	public int hashCode() {

		int hash = 13;

		hash = hash * 19 + mStart;
		hash = hash * 19 + mEnd;

		return hash;
	}
}
