package uk.co.zaltenex.valid8.builder;

/**
 * Default Implementation of the {@link Item} interface.
 * 
 * 
 */
public class ItemImpl implements Item
{
    private String mCounter;
    /**
     * Untyped: the RGMA builder formats a DateTime specially for TIME and DATE items, and every
     * other value through toString.
     */
    private Object mContent;

    /**
     * Create a new data item with no counter or content set.
     */
    public ItemImpl()
    {
    }

    /**
     * Create a new {@link Item} with the given counter and
     * content.
     * 
     * @param aCounter the counter of the new data item
     * @param aContent the content of the new data item
     */
    public ItemImpl(String aCounter, Object aContent)
    {
        // Neither argument is checked; a null content inside a data group is written as an empty
        // field by the builders.
        mCounter = aCounter;
        mContent = aContent;
    }

    @Override
    public String getCounter()
    {
        return mCounter;
    }

    @Override
    public Object getContent()
    {
        return mContent;
    }

    /**
     * Set the content of the data item.
     * 
     * @param aContent the new content of the data item
     */
    public void setContent(Object aContent)
    {
        mContent = aContent;
    }

    /**
     * Set the counter for the data item.
     * 
     * @param aCounter the new counter for the data item
     */
    public void setCounter(String aCounter)
    {
        mCounter = aCounter;
    }
}
