/*
 * Maps one row of the DATAGROUPITEM table to a JPA entity whose key is the pair of group counter
 * and line number, both marked @Id. The other three string columns are optional details. Equality
 * and hashing use only that key pair, while toString shows the group counter with the item counter
 * instead of the line number.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

// CHECKSTYLE:OFF
@Entity
@Table(name = "DATAGROUPITEM")
public class DataGroupItem extends V8Skeleton<DataGroupItem> implements Serializable
{

    private static final long serialVersionUID = 7848484224397718983L;
    /**
     * Together with mLineNo this forms the key; a group counter alone does not identify an item.
     */
    private Long mCounter;
    private Double mLineNo;
    private String mItemCounter;
    private String mItemDetails;
    private String mItemOptionality;

    /**
     * Class Constructor
     */
    public DataGroupItem()
    {
    }

    /**
     * Class Constructor
     */
    public DataGroupItem(Long aCounter, Double aLineNo)
    {
        mCounter = aCounter;
        mLineNo = aLineNo;
    }
    
    /**
     * Class Constructor
     * 
     * @param aCounter
     * @param aLineNo
     * @param aItemCounter
     * @param aItemDetails
     * @param aItemOptionality
     */
    public DataGroupItem(Long aCounter, Double aLineNo, String aItemCounter,
                         String aItemDetails, String aItemOptionality)
    {
        mCounter = aCounter;
        mLineNo = aLineNo;
        mItemCounter = aItemCounter;
        mItemDetails = aItemDetails;
        mItemOptionality = aItemOptionality;
    }

    @Id
    @Column(name = "GROUPCOUNTER")
    public Long getCounter()
    {
        return mCounter;
    }

    @Id
    @Column(name = "GROUPLINENO")
    public Double getLineNo()
    {
        return mLineNo;
    }

    @Column(name = "ITEMCOUNTER", length = 15, nullable = true)
    public String getItemCounter()
    {
        return mItemCounter;
    }

    @Column(name = "ITEMDETAILS", length = 255, nullable = true)
    public String getItemDetails()
    {
        return mItemDetails;
    }
    
    @Column(name = "ITEMOPTIONALITY", length = 1, nullable = true)
    public String getItemOptionality()
    {
        return mItemOptionality;
    }

    public void setCounter(Long aCounter)
    {
        mCounter = aCounter;
    }

    public void setLineNo(Double aLineNo)
    {
        mLineNo = aLineNo;
    }

    public void setItemCounter(String aItemCounter)
    {
        mItemCounter = aItemCounter;
    }

    public void setItemDetails(String aItemDetails)
    {
        mItemDetails = aItemDetails;
    }
    
    public void setItemOptionality(String aItemOptionality)
    {
        mItemOptionality = aItemOptionality;
    }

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

        if (!(aObj instanceof DataGroupItem))
        {
            return false;
        }

        DataGroupItem other = (DataGroupItem) aObj;

        // Both key parts must match, so two items of the same group on different lines are not
        // equal.
        return equality(this.getCounter(), other.getCounter())
                && equality(this.getLineNo(), other.getLineNo());
    }

    @Override
    public int hashCode()
    {
        // Takes both key parts, the same ones equals checks, so equal items feed the same values.
        return generateHashcode(17, 37, this.getCounter(), this.getLineNo());
    }

    @Override
    public String toString()
    {
        // Leaves out the line number. An item with counter 42 and item counter ABC prints 42:ABC,
        // the same text as any other line of group 42 carrying ABC. A null counter or item counter
        // prints as null rather than throwing.
        return String.format("%d:%s", mCounter, mItemCounter);
    }
}
