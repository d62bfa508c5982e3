package uk.co.zaltenex.valid8.builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the {@link Group} interface. It maintains a map between the data item counter and the expected value.
 * 
 * 
 */
public class GroupImpl implements Group
{
    private String mGroupCode;
    private Integer mGroupCounter;
    /**
     * Keyed by item counter; putting a second item under the same counter replaces the first.
     */
    private Map<String, Item> mItems;
    private List<Group> mGroups;

    /**
     * Create a new group.
     */
    public GroupImpl()
    {
        // A HashMap keeps no order; the builders write items in the order of the Dfg definition
        // instead.
        mItems = new HashMap<String, Item>();
        mGroups = new ArrayList<Group>();
    }

    @Override
    public String getGroupCode()
    {
        return mGroupCode;
    }

    @Override
    public Integer getGroupCounter()
    {
        return mGroupCounter;
    }

    @Override
    public Item getDataItem(String aItemCounter)
    {
        // Null for an unknown counter; the builders then write an empty field.
        return mItems.get(aItemCounter);
    }

    @Override
    public List<Group> getGroups()
    {
        return mGroups;
    }

    /**
     * Sets the group code for this group.
     * 
     * @param aGroupCode the group code
     */
    public void setGroupCode(String aGroupCode)
    {
        mGroupCode = aGroupCode;
    }

    /**
     * Sets the group counter for this group.
     * 
     * @param aGroupCounter the group counter
     */
    public void setGroupCounter(Integer aGroupCounter)
    {
        mGroupCounter = aGroupCounter;
    }

    /**
     * Gets the items for this group, keyed by the item counter.
     * 
     * @return the items within this group
     */
    public Map<String, Item> getItems()
    {
        // Returns the live map, so items are added through it; the map key, not Item.getCounter,
        // is what getDataItem looks up.
        return mItems;
    }
}
