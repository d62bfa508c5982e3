/*
 * Records one occurrence of a flow branch: its branch and group, a count, a record, sibling
 * occurrences, and one child group per added child branch that satisfyChild later marks satisfied.
 */
package uk.co.zaltenex.valid8.model;

import java.util.ArrayList;

public class BranchOccurrence {
    private FlowBranch mBranch;
    private Dfg mDfg;
    /**
     * One entry per addChild call, so adding the same child twice gives two entries.
     */
    private ArrayList<ChildGroup> mChildren = new ArrayList<ChildGroup>();
    private Record mRecord;
    private int mCount;

    private ArrayList<BranchOccurrence>mSiblings = new ArrayList<BranchOccurrence>();

    public ArrayList<BranchOccurrence> getSiblings() {
        return mSiblings;
    }

    public Dfg getDfg() {
        return mDfg;
    }

    public void setDfg(Dfg aDfg) {
        mDfg = aDfg;
    }

    public FlowBranch getBranch() {
        return mBranch;
    }

    public void setBranch(FlowBranch aBranch) {
        mBranch = aBranch;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int aCount) {
        mCount = aCount;
    }

    public Record getRecord() {
        return mRecord;
    }

    public void setRecord(Record aRecord) {
        mRecord = aRecord;
    }

    @Override
    public String toString() {
        // Uses the branch's group as code(counter), so group AB, counter 3, count 2 gives "AB(3),
        // count = 2"; each sibling's text follows on its own line.
        String str = String.format("%s, count = %d", mBranch.getDfg().toString(), mCount);
        StringBuilder sb = new StringBuilder(str);
        for (BranchOccurrence bo : mSiblings) {
            sb.append("\n");
            sb.append(bo.toString());
        }
        return sb.toString();
    }

    public void addChild(FlowBranch aChild) {
        mChildren.add(new ChildGroup(aChild.getDfg()));
    }

    /**
     * Matches by Dfg.equals (code, counter, flow line and group parent line) and marks every
     * matching entry, not just the first.
     */
    public void satisfyChild(Dfg aParent, FlowBranch aChild) {
        for (ChildGroup child : mChildren) {
            if (aChild.getDfg().equals(child.getDfg())) {
                child.setSatisfied(true);
            }
        }
    }

    public ArrayList<ChildGroup> getChildren() {
        return mChildren;
    }
}
