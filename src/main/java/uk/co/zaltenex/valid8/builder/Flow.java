package uk.co.zaltenex.valid8.builder;

import java.util.List;

/**
 * This interface represents a file format available to users. It provides operations to access the hierarchy of a flow.
 * 
 */
public interface Flow
{
    /**
     * Gets the {@link Group} which represents the header.
     * 
     * @return the headers group
     */
    Group getHeader();

    /**
     * Gets the {@link Group}'s below the flow.
     * 
     * @return the top level groups in the flow
     */
    List<Group> getGroups();
}
