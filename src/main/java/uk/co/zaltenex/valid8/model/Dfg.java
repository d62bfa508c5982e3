package uk.co.zaltenex.valid8.model;

import java.util.ArrayList;
import java.util.List;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.condition.Range;

/**
 * Data Flow Group model.
 * <p/>
 * A Data Flow Group represents a framework for defining the physical layout of a record, together with
 * related metadata.
 */
public class Dfg extends ModelSkeleton implements MessageManagerAware {
	private String mCondition;
	private String mDescription;
	/**
	 * This may have a decimal part, such as 3.5. Dataset compares it with the int parent line
	 * numbers.
	 */
	private double mFlowLineNumber;
	private String mGroupCode;
	private int mGroupCounter;
	/**
	 * Only this field, not mParentLineNumber, takes part in equals and hashCode. The tree and
	 * pedigree logic in Dataset uses mParentLineNumber.
	 */
	private int mGroupParentLineNo;
	private int mLevel;
	private boolean mHasDependentRule;
    private String mRule;
	private List<Di<?>> mDataItems = new ArrayList<Di<?>>();
	private List<Xrr> mXRefs = new ArrayList<Xrr>();
    private int mParentLineNumber;
    private Range mRange;
    private boolean mHeader;
    private boolean mFooter;
    /**
     * This must be set before getItemIndex is asked for a counter that is not present.
     */
    private MessageManager mMessageManager;

    /**
     * Default constructor.
     */
    public Dfg() {

	}

	/**
	 * Gets the condition.
	 *
	 * @return the condition string
	 */
	public String getCondition() {
		return mCondition;
	}

    /**
     * Sets the condition of this DFG.
     *
     * @param aCondition the condition to set this DFG to
     */
    public void setCondition(String aCondition) {
        mCondition = aCondition;
    }

    /**
     * Gets all of the data items.
     *
     * @return the data items
     */
    public List<Di<?>> getDataItems() {
        return mDataItems;
    }

    /**
     * Gets the number of data items in the group including the group code.
     *
     * @return the number of 'di' in this DFG instance + 1 (for the group code)
     */
    public int size() {
        // The extra one counts the group code. For example, 4 data items give a size of 5.
        return mDataItems.size() + 1;
    }

    /**
     * Sets the data items of this DFG.
     *
     * @param aDataItems data items to set this DFG to
     */
    public void setDataItems(List<Di<?>> aDataItems) {
        mDataItems = aDataItems;
    }

    /**
     * Gets the description.
     * 
     * @return the description string
     */
	public String getDescription() {
		return mDescription;
	}

    /**
     * Sets the description of this DFG.
     *
     * @param aDescription the description to set this DFG to
     */
    public void setDescription(String aDescription) {
        mDescription = aDescription;
    }

    /**
     * Gets the flow line number.  A flow line number can have a decimal part.
     *
     * @return the flow line number
     */
    public double getFlowLineNumber() {
        return mFlowLineNumber;
    }

    /**
     * Sets the flow line number.  A flow line number can have a decimal part.
     *
     * @param aFlowLineNumber the flow line number to set this DFG to
     */
    public void setFlowLineNumber(double aFlowLineNumber) {
        mFlowLineNumber = aFlowLineNumber;
    }

    /**
     * Gets the group code, used to classify the group that a record instance maps to.
     *
     * @return the group code
     */
	public String getGroupCode() {
        return mGroupCode;
    }

    /**
     * Sets the group code, used to classify the group that a record instance maps to.
     *
     * @param aGroupCode group code for the DFG
     */
    public void setGroupCode(String aGroupCode) {
        mGroupCode = aGroupCode;
    }

    /**
     * Gets the group counter, which identifies the DFG.
     *
     * @return a number which identifies this DFG object
     */
    public int getGroupCounter() {
        return mGroupCounter;
    }

    /**
     * Sets the group counter, which identifies the DFG.
     *
     * @param aGroupCounter sets the group counter
     */
    public void setGroupCounter(int aGroupCounter) {
        mGroupCounter = aGroupCounter;
    }

    /**
     * Gets the group parent line number.
     *
     * @return the group parent line number of the DFG
     */
    public int getGroupParentLineNo() {
        return mGroupParentLineNo;
    }

    /**
     * Sets the group parent line number.
     *
     * @param aGroupParentLineNo group parent line number of the DFG
     */
    public void setGroupParentLineNo(int aGroupParentLineNo) {
        mGroupParentLineNo = aGroupParentLineNo;
    }

    /**
     * Gets whether or not this DFG has a dependent rule.
     *
     * @return {@code true} if dependent rule
     */
    public boolean isHasDependentRule() {
        return mHasDependentRule;
    }

    /**
     * Sets whether or not this DFG has a dependent rule.
     *
     * @param aHasDependentRule set has dependent rule
     */
    public void setHasDependentRule(boolean aHasDependentRule) {
        mHasDependentRule = aHasDependentRule;
    }

    /**
     * Gets the level of the DFG, which defines its place in the hierarchy of the records.
     *
     * @return the level of the DFG
     */
    public int getLevel() {
        return mLevel;
    }

    /**
     * Sets the level of the DFG, which defines its place in the hierarchy of the records.
     *
     * @param aLevel the level to set the DFG to
     */
    public void setLevel(int aLevel) {
        mLevel = aLevel;
    }

    /**
     * Gets the rule as textual shorthand, {@code i.e.}, {@code "REQ|1|I"}.
     *
     * @return the rule string
     */
    public String getRule() {
        return mRule;
    }

    /**
     * Sets the rule as textual shorthand, {@code i.e.}, {@code "REQ|1|I"}.
     *
     * @param aRule a string form of a rule
     */
    public void setRule(String aRule) {
        mRule = aRule;
    }

    /**
     * Gets a list containing {@link Xrr} (data item/value) pairs.
     *
     * @return list of Xrr objects
     */
    public List<Xrr> getXRefs() {
        return mXRefs;
    }

    /**
     * Sets the list of {@link Xrr} (data item/value) pairs.
     *
     * @param aRefs the list of X-ref data item/value objects to set this DFG's refs to
     */
    public void setXRefs(List<Xrr> aRefs) {
        mXRefs = aRefs;
    }

    /**
     * Gets the parent {@link Dfg} line number.
     *
     * @return the parent line number
     */
    public int getParentLineNumber() {
        return mParentLineNumber;
    }

    /**
     * Sets the parent {@link Dfg} line number.
     *
     * @param aParentLineNumber parent line number
     */
    public void setParentLineNumber(int aParentLineNumber) {
        mParentLineNumber = aParentLineNumber;
    }

    /**
     * @return {@code true} if the group applies at the footer, {@code false} otherwise
     */
    public boolean isFooter() {
        return mFooter;
    }

    /**
     * Sets whether the group applies at the footer.
     *
     * @param aFooter {@code true} if the group applies at the footer, {@code false} otherwise
     */
    public void setFooter(boolean aFooter) {
        mFooter = aFooter;
    }

    /**
     * @return {@code true} if the group applies at the header, {@code false} otherwise
     */
    public boolean isHeader() {
        return mHeader;
    }

    /**
     * Sets whether the group applies at the header.
     *
     * @param aHeader {@code true} if the group applies at the header, {@code false} otherwise
     */
    public void setHeader(boolean aHeader) {
        mHeader = aHeader;
    }

    /**
     * @return the range governing this DFG
     */
    public Range getRange() {
        return mRange;
    }

    /**
     * Sets the range governing this DFG.
     *
     * @param aRange the range to use
     */
    public void setRange(Range aRange) {
        mRange = aRange;
    }

    /**
     * Returns the index of the supplied {@link Di} by counter.
     *
     * @param aItem counter of the Data Item
     * @return index of the data item
     *
     * @throws Valid8Exception when the supplied counter cannot be found
     */
    public int getItemIndex(final String aItem) {
        // The index is zero-based within mDataItems and excludes the group code, so it runs one
        // behind the positions counted by size(). The first item with an equal counter wins.
        int counter = 0;

        for (Di<?> di : mDataItems) {
            if (di.getCounter().equals(aItem)) {
                return counter;
            }
            counter++;
        }
        String msg = mMessageManager.getMessage("v8.dfg.unknownItem", aItem, getGroupCode());
        throw new Valid8Exception(msg);
    }

    /**
     * Sets the {@link MessageManager} used by this DFG.
     *
     * @see MessageManagerAware
     *
     * @param aMessageManager the correct {@link MessageManager} to set
     */
    @Override
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }

    /**
     * {@inheritDoc}
     */
	@Override
	public String toString() {
        // For example, group code G1 with counter 2 gives "G1(2)".
        return mGroupCode + "(" + Integer.toString(mGroupCounter) + ")";
    }

    /**
     * Returns the special rules for this DFG; this implementation returns an empty list.
     *
     * @return the special rules, never null
     */
    public List<SpecialRule> getSpecialRules() {
        // A new list is returned on each call, so adding to it has no effect on this Dfg.
        return new ArrayList<SpecialRule>();
    }


    /**
     * Indicates whether some other object is "equal to" this one.
     *
     */
    @Override
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }
        if (aObj == this) {
            return true;
        }
        if (!(aObj instanceof Dfg)) {
            return false;
        }
        Dfg dfg = (Dfg)aObj;
        // Description, rule, level, data items and mParentLineNumber are ignored here. Flow line
        // numbers are compared with ==.
        return equality(mGroupCode, dfg.getGroupCode()) &&
               dfg.getGroupCounter() == mGroupCounter &&
               dfg.getFlowLineNumber() == mFlowLineNumber &&
               dfg.getGroupParentLineNo() == mGroupParentLineNo;
    }

    /**
     * Returns a hash code value for the object.
     * This method is supported for the benefit of hash tables such as those provided by HashMap.
     *
     * @return a hash code value for the object
     */
    @Override
    public int hashCode() {
        // This must use the same four fields as equals so that equal Dfgs hash alike; change both
        // together.
        return generateHashcode(23, 13, mGroupCode, mGroupCounter, mFlowLineNumber, mGroupParentLineNo);
    }
}
