package uk.co.zaltenex.valid8.builder;

import java.util.List;

/**
 * Represents a group in a message.
 * 
 */
public interface Group
{
    /**
     * Gets the group code for the group within the flow. This is a mnemonic for the group type.
     * 
     * @return the group code
     */
    String getGroupCode();

    /**
     * Gets the counter of the group definition within the flow. This uniquely identifies the group within the flow.
     * 
     * @return the group counter
     */
    Integer getGroupCounter();

    /**
     * Gets a particular data item within the current group.
     * 
     * @param aItemCounter the data items counter on the flow
     * @return the data item within this group, or null if there is no data items with the given counter
     */
    Item getDataItem(String aItemCounter);

    /**
     * Gets all the groups immediately below this group.
     * 
     * @return all the groups immediately below this group
     */
    List<Group> getGroups();
}
