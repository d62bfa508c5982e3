package uk.co.zaltenex.valid8.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of a branch in the Flow Tree.
 */
public abstract class Branch {
    /**
     * This stays null for the root FlowTree, since getHierarchy never sets a parent on it.
     */
    private Branch mParent;
    /**
     * The list starts empty. getChildren hands out this live list, and Dataset.getHierarchy builds
     * the tree by adding to it directly.
     */
    private List<FlowBranch> mChildren = new ArrayList<FlowBranch>();
    private int mLevel;

    /**
     * Default constructor.
     */
    public Branch() {
    }

    /**
     * Get the level of this Branch in the hierarchy of the Flow Tree.
     *
     * @return  Flow tree level
     */
    public int getLevel() {
        return mLevel;
    }

    /**
     * Set the level of this Branch in the hierarchy of the Flow Tree.
     *
     * @param aLevel    Flow tree level
     */
    public void setLevel(int aLevel) {
        mLevel = aLevel;
    }

    /**
     * Get the children of this Branch.
     *
     * @return  Flow children
     */
    public List<FlowBranch> getChildren() {
        return mChildren;
    }

    /**
     * Set the children of this Branch.
     *
     * @param aChildren Flow children
     */
    public void setChildren(List<FlowBranch> aChildren) {
        mChildren = aChildren;
    }

    /**
     * Get the parent of this Branch.
     *
     * @return  Flow parent
     */
    public Branch getParent() {
        return mParent;
    }

    /**
     * Set the parent of this Branch.
     *
     * @param aParent Flow parent
     */
    public void setParent(Branch aParent) {
        mParent = aParent;
    }
}
