package uk.co.zaltenex.valid8.builder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the {@link Flow} interface.
 * 
 * 
 */
public class FlowImpl implements Flow
{
    /**
     * Stays null until setHeader is called; the builders read every header field through it.
     */
    private Group mHeader;
    private ArrayList<Group> mGroups;

    /**
     * Create a new Flow structure.
     */
    public FlowImpl()
    {
        mGroups = new ArrayList<Group>();
    }

    @Override
    public Group getHeader()
    {
        return mHeader;
    }

    @Override
    public List<Group> getGroups()
    {
        // Returns the live list, so top-level groups are added through it.
        return mGroups;
    }

    /**
     * Sets the header for the flow.
     * 
     * @param aHeader the group which represents the header
     */
    public void setHeader(Group aHeader)
    {
        mHeader = aHeader;
    }
}
