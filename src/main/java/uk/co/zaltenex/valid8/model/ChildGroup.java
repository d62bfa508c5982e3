/*
 * Pairs a data flow group with a satisfied flag that starts false; toString reports the group's
 * code, counter and flag.
 */
package uk.co.zaltenex.valid8.model;

public class ChildGroup {        
	private Dfg mDfg;
	private Boolean mSatisfied = false;
	
	public ChildGroup(Dfg aDfg) {
		mDfg = aDfg;
	}
	
	public Dfg getDfg() {
		return mDfg;
	}

	public void setDfg(Dfg aDfg) {
		mDfg = aDfg;
	}

	public Boolean isSatisfied() {
		return mSatisfied;
	}

	public void setSatisfied(Boolean aSatisfied) {
		mSatisfied = aSatisfied;
	}
	
	@Override
	public String toString() {
		return String.format("Child group %s (%d): satisfied = %s", mDfg.getGroupCode(), mDfg.getGroupCounter(), mSatisfied.toString());
	}
}
