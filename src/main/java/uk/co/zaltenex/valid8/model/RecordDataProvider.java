package uk.co.zaltenex.valid8.model;

import java.util.List;

import uk.co.zaltenex.valid8.model.condition.DataProvider;

/**
 * A data provider for access to a current record and all relevant parents. The group counter value is used to
 * identify the record type (i.e. DFG) from which to obtain the information. The provider also gives access to the
 * header record.
 */
public class RecordDataProvider implements DataProvider {
	
	private static final String HEADER = "HEADER";
	private Record mRecord;
	private Pedigree mPedigree;
	private Dfg mDfg;
	
	public RecordDataProvider(Pedigree pPedigree, Record pRecord, Dfg pDfg) {
		mRecord = pRecord;
		mPedigree = pPedigree;
		mDfg = pDfg;
	}

	@Override
	public String getHeaderItem(int aIndex) {
		Record header = mPedigree.getHeaderRecord();
		if (header == null) {
			return null;
		} else {
			return header.getItem(aIndex - 1);
		}
	}

	@Override
	public String getItem(String pGroup, String pItem) {
		// The group must be the decimal text of a counter. "HEADER" or other text throws
		// NumberFormatException here.
		int group = Integer.parseInt(pGroup);
		if (group == mDfg.getGroupCounter()) {
			// The DFG's item index is raised by one before reading the record.
			return mRecord.getItem(mDfg.getItemIndex(pItem) + 1);
		}
		List<BranchOccurrence> parentage = mPedigree.getParentage();
		int max = parentage.size();
		// Searches from the last parent backwards, so if a group appears more than once, the
		// latest occurrence wins.
		for (int loop = max - 1; loop >= 0; loop--) {
			BranchOccurrence occurrence = parentage.get(loop);
			Dfg dfg = occurrence.getDfg();
			if (group == dfg.getGroupCounter()) {
				return occurrence.getRecord().getItem(dfg.getItemIndex(pItem) + 1);
			}
		}
		// Returns null when the group is neither the current one nor an ancestor.
		return null;
	}

	@Override
	public boolean getGroupExists(String pGroup) {
		// Unlike HeaderOnlyDataProvider, HEADER counts as existing only when a header record was
		// read.
		if (pGroup.equals(HEADER)) {
			Record header = mPedigree.getHeaderRecord();
			return header != null;
		} else {
			int group = Integer.parseInt(pGroup);
			if (group == mDfg.getGroupCounter()) {
				return true;
			}
			List<BranchOccurrence> parentage = mPedigree.getParentage();
			int max = parentage.size();
			for (int loop = max - 1; loop >= 0; loop--) {
				BranchOccurrence occurrence = parentage.get(loop);
				Dfg dfg = occurrence.getDfg();
				if (group == dfg.getGroupCounter()) {
					return true;
				}
			}
			return false;
		}
	}

}
