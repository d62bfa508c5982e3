package uk.co.zaltenex.valid8.model;

/**
 * Carries the DFG instance and manages the linking between these sibling instances.
 */
public class FlowBranch extends Branch {

    // used for building doubly linked lists where this DFG repeats in this list
    private FlowBranch mPrev;
    /**
     * The setters do not update the neighbouring node, so callers must link both directions
     * themselves.
     */
    private FlowBranch mNext;
    private Dfg mDfg;
    private String mRule;

    /**
	 * @return the mapping rule.
	 */
	public String getRule() {
        return mRule;
    }

    /**
	 * @param pRule the mapping rule to set.
	 */
	public void setRule(String pRule) {
        mRule = pRule;
    }

    /**
	 * @return the dfg
	 */
	public Dfg getDfg() {
        return mDfg;
    }

    /**
	 * @param pDfg the dfg to set
	 */
	public void setDfg(Dfg pDfg) {
        mDfg = pDfg;
    }

    /**
	 * @return the next branch in the immediate family.
	 */
	public FlowBranch getNext() {
        return mNext;
    }

    /**
	 * @param pNext the next branch in the immediate family.
	 */
	public void setNext(FlowBranch pNext) {
        mNext = pNext;
    }

    /**
	 * @param pPrev set the previous node in the list.
	 */
	public void setPrev(FlowBranch pPrev) {
        mPrev = pPrev;
    }

    /**
	 * @return the previous node in the list
	 */
	public FlowBranch getPrev() {
        return mPrev;
    }

    @Override
    public String toString() {
        // Throws NullPointerException if no DFG has been set.
        return mDfg.getGroupCode();
    }

}
