package uk.co.zaltenex.valid8.model.condition;

/**
 * Interface defining behaviour required by implementing
 * model objects to allow conditions based on content
 * to be evaluated. 
 */
public interface DataProvider {
    /**
     * Conditions reading a null value are never satisfied.
     */
    String getHeaderItem(int aIndex);
    String getItem(String aGroup, String aItem);
    boolean getGroupExists(String aGroup);
}
