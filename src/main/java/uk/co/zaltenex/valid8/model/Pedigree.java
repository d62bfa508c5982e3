/*
 * Holds the context of the record being read: the ancestor group occurrences, the header group
 * definition, the header record and a list of root groups. Data providers read the header record
 * and walk the parentage list from its end to find items in ancestor groups.
 */
package uk.co.zaltenex.valid8.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to hold the relatives of a flow in a file.
 */
public class Pedigree {
	private List<BranchOccurrence> mParentage = new ArrayList<BranchOccurrence>();
	private Dfg mHeaderDfg;
	private Record mHeaderRecord;
	private List<Dfg> mSingletonRootGroups = new ArrayList<>();

	public List<BranchOccurrence> getParentage() {
		return mParentage;
	}

	public void setParents(List<BranchOccurrence> pParentage) {
		mParentage = pParentage;
	}

	public void setHeaderDfg(Dfg pHeaderDfg) {
		mHeaderDfg = pHeaderDfg;
	}

	public Dfg getHeaderDfg() {
		return mHeaderDfg;
	}

	public void setHeaderRecord(Record pHeaderRecord) {
		mHeaderRecord = pHeaderRecord;
	}

	public Record getHeaderRecord() {
		return mHeaderRecord;
	}
	
	/**
	 * Returns the field's own list, so callers add to it directly; there is no setter.
	 */
	public List<Dfg> getSingletonRootGroups() {
		return mSingletonRootGroups;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Writes one line per ancestor, in list order, giving group code, counter and level.
		for (BranchOccurrence bo : mParentage) {
			sb.append(String.format("Group: %s (%d), level %d\n", bo.getDfg().getGroupCode(), bo.getDfg()
					.getGroupCounter(), bo.getDfg().getLevel()));
		}
		return sb.toString();
	}
}
