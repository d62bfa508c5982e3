package uk.co.zaltenex.valid8.model;

import uk.co.zaltenex.valid8.model.condition.DataProvider;

/**
 * Standard implementation of the data provider interface for access to a header record. This version can be used by
 * a main transaction that doesn't actually contain a single DFG because the whole thing is either header or raw.
 */
public class HeaderOnlyDataProvider implements DataProvider {
	private Pedigree mPedigree;

	public HeaderOnlyDataProvider(Pedigree pPedigree) {
		mPedigree = pPedigree;
	}

	@Override
	public String getHeaderItem(int aIndex) {
		Record header = mPedigree.getHeaderRecord();
		if (header == null) {
			return null;
		} else {
			// The caller's index is lowered by one before reading, so index 1 reads record item 0.
			// Null is returned when no header was read.
			return header.getItem(aIndex - 1);
		}
	}

	/**
	 * This method doesn't make much sense for this type of provider.
	 * @param pGroup the group code.
	 * @param pItem the item number.
	 * @return null
	 */
	@Override
	public String getItem(String pGroup, String pItem) {
		return null;
	}

	@Override
	public boolean getGroupExists(String pGroup) {
		// Only "HEADER" exists, matched case-sensitively, whether or not a header record is
		// present.
		return pGroup.equals("HEADER");
	}

}
