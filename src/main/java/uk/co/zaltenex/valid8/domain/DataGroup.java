package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Class to encapsulate the Data Group details
 * 
 */
// CHECKSTYLE:OFF
@Entity
@Table(name = "DATAGROUP")
public class DataGroup extends V8Skeleton<DataGroup> implements Serializable
{
    private static final long serialVersionUID = 6102954791701447435L;
    private Long mCounter;
    private String mPoolCode;
    private String mDescription;

    /**
     * Class Constructor
     */
    public DataGroup()
    {
    }

    /**
     * Class Constructor
     */
    public DataGroup(final Long aCounter)
    {
        // Sets only the key and leaves pool code and description null. Equals and hashCode read
        // nothing else, so this instance matches a loaded group with the same counter.
        mCounter = aCounter;
    }

    /**
     * Class Constructor
     * 
     * @param aCounter
     *            group counter
     * @param aPoolCode
     *            pool code details
     * @param aDescription
     *            description details
     */
    public DataGroup(Long aCounter, String aPoolCode, String aDescription)
    {
        mCounter = aCounter;
        mPoolCode = aPoolCode;
        mDescription = aDescription;
    }

    /**
     * @return the counter
     */
    @Id
    @Column(name = "GROUPCOUNTER")
    public Long getCounter()
    {
        return mCounter;
    }

    /**
     * @return the pool code
     */
    @Column(name = "GROUPPOOLCODE", length = 3, nullable = true)
    public String getPoolCode()
    {
        return mPoolCode;
    }

    /**
     * @return the description
     */
    @Column(name = "GROUPDESCRIPTION", length = 255, nullable = true)
    public String getDescription()
    {
        return mDescription;
    }

    /**
     * @param aCounter
     *            the counter to set
     */
    public void setCounter(Long aCounter)
    {
        mCounter = aCounter;
    }

    /**
     * @param aPoolCode
     *            the pool code to set
     */
    public void setPoolCode(String aPoolCode)
    {
        mPoolCode = aPoolCode;
    }

    /**
     * @param aDescription
     *            the description to set
     */
    public void setDescription(String aDescription)
    {
        mDescription = aDescription;
    }

    /**
     * Identity is the counter alone. Two groups with the same counter but different pool codes or
     * descriptions are equal.
     */
    @Override
    public boolean equals(Object aObj)
    {
        if (aObj == null)
        {
            return false;
        }

        if (this == aObj)
        {
            return true;
        }

        if (!(aObj instanceof DataGroup))
        {
            return false;
        }

        DataGroup other = (DataGroup) aObj;

        // The other side is read through its getter, so a Hibernate proxy whose fields are not yet
        // loaded still compares by its id.
        return equality(this.getCounter(), other.getCounter());
    }

    @Override
    public int hashCode()
    {
        // Hashes only the counter, the same field equals compares, so equal groups always share a
        // hash code.
        return generateHashcode(11, 17, mCounter);
    }

    @Override
    public String toString()
    {
        // Throws NullPointerException while the counter is unset, for example after the
        // no-argument constructor.
        return mCounter.toString();
    }

}
