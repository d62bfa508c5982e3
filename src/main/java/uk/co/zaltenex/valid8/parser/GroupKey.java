package uk.co.zaltenex.valid8.parser;

/**
 * Key made of a group code and an occurrence count. Both must be set before the key is hashed or
 * compared.
 */
public class GroupKey
{
    /**
     * version and pile for group
     */
    private String mGroupCode;

	/**
	 * count of group instances (occurances)
	 */
	private Integer mGroupCounter;

    /**
     * {@inheritDoc}
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        int hash = 11;
        // For example, a counter of 2 adds 13 * 2 = 26 on top of 11 plus the code's term. Large
        // hashes wrap around in int arithmetic.
        hash += 13 * mGroupCode.hashCode();
        hash += 13 * mGroupCounter.hashCode();
        return hash;
    }

    /**
     * {@inheritDoc}
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object aObj)
    {
        if (aObj == null)
        {
            return false;
        }
        if (aObj == this)
        {
            return true;
        }
        if (!(aObj instanceof GroupKey))
        {
            return false;
        }
        GroupKey gk = (GroupKey)aObj;
        // Counters are compared by value, not by reference, so separate Integer objects holding 5
        // match.
        return mGroupCode.equals(gk.mGroupCode) &&
               mGroupCounter.equals(gk.mGroupCounter);
    }
    
    /**
     * @param aGroupCode Set groupCode property.
     */
    public void setGroupCode(String aGroupCode)
    {
        // Changing a field after the key is put in a hash map moves its hash, and lookups will
        // miss it.
        mGroupCode = aGroupCode;
    }

    /**
     * @param aGroupCounter Set groupCounter property.
     */
    public void setGroupCounter(Integer aGroupCounter)
    {
        mGroupCounter = aGroupCounter;
    }
}
