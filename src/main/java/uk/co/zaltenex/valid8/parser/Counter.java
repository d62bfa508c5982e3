package uk.co.zaltenex.valid8.parser;

/**
 * Read-only view of progress through a flow dataset, as handed to a footer to check group counts
 * and the checksum.
 */
public interface Counter
{
    /**
     * Get the identifier for this flows dataset
     * 
     * @return group code/version identifying this flows dataset
     */
    String getIdentifier();

    /**
     * Get the number of flow groups already read
     * 
     * @return the number of groups
     */
    int getGroupCount();

    /**
     * Get the current flow counter
     * 
     * @return the count
     */
    int getFlowCount();

    /**
     * Get the current checksum
     * 
     * @return the checksum
     */
    long getChecksum();
}
