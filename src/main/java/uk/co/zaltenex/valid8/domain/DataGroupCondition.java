/*
 * Maps one row of the DATAGROUPCONDITIONS table to a JPA entity keyed by a Double counter, with an
 * optional condition string of up to 100 characters. Identity rests on the counter alone: equals,
 * hashCode and toString read only that field, so the condition text never affects comparison.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "DATAGROUPCONDITIONS")
public class DataGroupCondition extends V8Skeleton<DataGroupCondition> implements Serializable
{

    // CHECKSTYLE:OFF
    private static final long serialVersionUID = 2045395225301962008L;
    private Double mCounter;
    private String mCondition;

    /**
     * Class Constructor
     */
    public DataGroupCondition()
    {
    }

    /**
     * Class Constructor
     */
    public DataGroupCondition(Double aCounter)
    {
        mCounter = aCounter;
    }

    /**
     * Class Constructor
     * 
     * @param aCounter
     */
    public DataGroupCondition(Double aCounter, String aCondition)
    {
        mCounter = aCounter;
        mCondition = aCondition;
    }

    /**
     * @return the counter
     */
    @Id
    @Column(name = "GROUPCOUNTER")
    public Double getCounter()
    {
        return mCounter;
    }

    /**
     * @return the condition
     */
    @Column(name = "GROUPCONDITION", length = 100, nullable = true)
    public String getCondition()
    {
        return mCondition;
    }

    /**
     * @param aCounter
     *            the counter to set
     */
    public void setCounter(Double aCounter)
    {
        mCounter = aCounter;
    }

    /**
     * @param aCondition
     *            the condition to set
     */
    public void setCondition(String aCondition)
    {
        mCondition = aCondition;
    }

    @Override
    public boolean equals(Object aOther)
    {
        if (aOther == null)
        {
            return false;
        }

        if (this == aOther)
        {
            return true;
        }

        // The instanceof test lets a subclass instance with the same counter compare equal.
        if (!(aOther instanceof DataGroupCondition))
        {
            return false;
        }

        DataGroupCondition other = (DataGroupCondition) aOther;

        return equality(this.getCounter(), other.getCounter());
    }

    @Override
    public int hashCode()
    {
        // Built only from the counter, the same field equals compares, so two equal conditions
        // pass identical inputs.
        return generateHashcode(19, 29, mCounter);
    }

    @Override
    public String toString()
    {
        // Throws NullPointerException when the counter is unset, as it is after the no-argument
        // constructor.
        return mCounter.toString();
    }
}
