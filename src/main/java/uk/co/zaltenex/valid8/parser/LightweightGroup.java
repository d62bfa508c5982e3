/*
 * Minimal holder pairing a GroupKey with the list of item strings for one group. Both fields are
 * null until set.
 */
package uk.co.zaltenex.valid8.parser;

import java.util.ArrayList;

public class LightweightGroup
{
    private GroupKey mGroupKey;
    private ArrayList<String> mItems;

    public void setGroupKey(GroupKey aGroupKey)
    {
        this.mGroupKey = aGroupKey;
    }

    public GroupKey getGroupKey()
    {
        return mGroupKey;
    }

    public ArrayList<String> getItems()
    {
        return mItems;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getItems.
     */
    public void setItems(ArrayList<String> mItems)
    {
        this.mItems = mItems;
    }
}
