package uk.co.zaltenex.valid8.builder;

/**
 * Holds the data expected within a particular file structure.
 * 
 * 
 */
public interface Item
{
    /**
     * Gets the counter for the item within the file format.
     * 
     * @return the counter of the item in the flow
     */
    String getCounter();

    /**
     * Gets the expected contents for the item.
     * 
     * @return the contents of the data item
     */
    Object getContent();
}
