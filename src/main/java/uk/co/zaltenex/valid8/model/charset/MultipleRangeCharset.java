package uk.co.zaltenex.valid8.model.charset;

import java.util.List;

/**
 * CharSet for multiple {@link Range}s
 * 
 */
public class MultipleRangeCharset extends CharsetSkeleton {

	/**
	 * Stored as given, not copied.
	 */
	private List<Range> mRanges;

	/**
	 * Create a new {@link MultipleRangeCharset} based on a {@link List} of {@link Range}s
	 */
	public MultipleRangeCharset(List<Range> aRanges, String aRaw) {
		super(aRaw);

		mRanges = aRanges;
	}

	/**
	 * Each char must fall in at least one range. An empty value passes, and an empty range list
	 * rejects any non-empty value.
	 */
	@Override
	public boolean valid(String aValue) {

		char[] chars = aValue.toCharArray();

		for(char test: chars) {

			boolean ok = false;

			for(Range range: mRanges) {

				if(range.contains(test)) {

					ok = true;
					break;
				}
			}

			if(!ok) {

				return false;
			}
		}

		return true;
	}

	public int getRangeCount() {

		return mRanges.size();
	}
}
