/*
 * Maps one row of the DATAGROUPXREF table to a JPA entity keyed by a Double counter that points at
 * one XrefRule. The rule is a many-to-one link, so several cross-references may share one rule,
 * and it is loaded eagerly with the entity. Equality, hashing and toString depend on the counter
 * only, never on the rule.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.ForeignKey;

// CHECKSTYLE:OFF
@Entity
@Table(name = "DATAGROUPXREF")
public class DataGroupXRef extends V8Skeleton<DataGroupXRef> implements Serializable
{
    private static final long serialVersionUID = 5366649570001219144L;
    private Double mCounter;
    private XrefRule mRule;

    /**
     * Class Constructor
     */
    public DataGroupXRef()
    {
    }

    /**
     * Class Constructor
     * 
     * @param aCounter
     */
    public DataGroupXRef(Double aCounter)
    {
        mCounter = aCounter;
    }

    /**
     * Class Constructor
     * 
     * @param aCounter
     *            datagroup xref counter
     * @param aRule
     *            xref rule details
     */
    public DataGroupXRef(Double aCounter, XrefRule aRule)
    {
        mCounter = aCounter;
        mRule = aRule;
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

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "XREFRULE", referencedColumnName = "ruleCounter")
    @ForeignKey(name = "FK_DGXR_XRR")
    public XrefRule getRule()
    {
        return mRule;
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
     * @param aRule
     *            the rule to set
     */
    public void setRule(XrefRule aRule)
    {
        mRule = aRule;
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

        if (!(aObj instanceof DataGroupXRef))
        {
            return false;
        }

        DataGroupXRef other = (DataGroupXRef) aObj;

        // Two cross-references with the same counter are equal even if their rules differ.
        return equality(this.getCounter(), other.getCounter());
    }

    @Override
    public int hashCode()
    {
        return generateHashcode(19, 29, mCounter);
    }

    @Override
    public String toString()
    {
        // Throws NullPointerException if the counter is unset, for instance after the no-argument
        // constructor.
        return mCounter.toString();
    }
}
