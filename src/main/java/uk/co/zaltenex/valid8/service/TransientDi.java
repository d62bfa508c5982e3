package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.domain.DataItem;

/**
 * This serves like a lightweight (transient) holder of the merged
 * EAI and Valid8 data item information.
 */
public class TransientDi {

    /**
     * The data item record.
     */
    private DataItem mDataItem;

    /**
     * The merged name of the item.
     */
    private String mName;

    /**
     * The ownership role
     */
    private String mOwnership;

    /**
     * A merged description (Catalogue desc. / Valid8 desc.)
     */
    private String mDescription;

    /**
     * Item counter (eai counterparty)
     */
    private String mCounter;

    /**
     * @return the dataItem
     */
    public DataItem getDataItem() {
        // This can be the record reached through alias or synonym links, so its counter can differ
        // from getCounter().
        return mDataItem;
    }

    /**
     * @param aDataItem the dataItem to set
     */
    public void setDataItem(DataItem aDataItem) {
        mDataItem = aDataItem;
    }

    /**
     * @return the name
     */
    public String getName() {
        // The name is taken from the first record looked up, not from the resolved data item.
        return mName;
    }

    /**
     * @param aName the name to set
     */
    public void setName(String aName) {
        mName = aName;
    }

    /**
     * @return the ownership
     */
    public String getOwnership() {
        // The ownership is taken from the first record looked up.
        return mOwnership;
    }

    /**
     * @param aOwnership the ownership to set
     */
    public void setOwnership(String aOwnership) {
        mOwnership = aOwnership;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * @param aDescription the description to set
     */
    public void setDescription(String aDescription) {
        mDescription = aDescription;
    }

    /**
     * @return the counter
     */
    public String getCounter() {
        // This is the counter originally requested, before any alias or synonym links were
        // followed.
        return mCounter;
    }

    /**
     * @param aCounter the counter to set
     */
    public void setCounter(String aCounter) {
        mCounter = aCounter;
    }
}
