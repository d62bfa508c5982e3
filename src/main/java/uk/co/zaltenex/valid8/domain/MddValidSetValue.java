/*
 * Maps an MDDVALIDSETVALUE row: one allowed value for an item, keyed by the pair of item counter
 * and value, with an optional description and order number. equals and hashCode use exactly the
 * two key parts through the null-safe V8Skeleton helpers, so the same value under two items is two
 * distinct entries. Its columns and behaviour match ValidSetValue, which maps VALIDSETVALUE
 * instead.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="MDDVALIDSETVALUE")
public class MddValidSetValue extends V8Skeleton<MddValidSetValue> implements Serializable {

    private static final long serialVersionUID = -8364369518846746738L;
    private String mItemCounter;
    private String mValidSetValue;
    private String mValidSetDescription;
    private Integer mValidSetOrder;

    public MddValidSetValue() {
    }

    /**
     * This key-only constructor is enough to build a lookup instance, as description and order
     * take no part in equality.
     */
    public MddValidSetValue(String aItemCounter, String aValidSetValue) {
        mItemCounter = aItemCounter;
        mValidSetValue = aValidSetValue;
    }

    public MddValidSetValue(String aItemCounter, String aValidSetValue, String aValidSetDescription, Integer aValidSetOrder) {
        mItemCounter = aItemCounter;
        mValidSetValue = aValidSetValue;
        mValidSetDescription = aValidSetDescription;
        mValidSetOrder = aValidSetOrder;
    }

    @Id
    @Column(name="ITEMCOUNTER", length=15)
    public String getItemCounter() {
        return mItemCounter;
    }

    @Id
    @Column(name="VALIDSETVALUE", length=50)
    public String getValidSetValue() {
        return mValidSetValue;
    }

    @Column(name="VALIDSETDESCRIPTION", length=100, nullable=true)
    public String getValidSetDescription() {
        return mValidSetDescription;
    }

    @Column(name="VALIDSETORDER", nullable=true)
    public Integer getValidSetOrder() {
        return mValidSetOrder;
    }

    public void setItemCounter(String aItemCounter) {
        this.mItemCounter = aItemCounter;
    }

    public void setValidSetValue(String aValidSetValue) {
        this.mValidSetValue = aValidSetValue;
    }

    public void setValidSetDescription(String aValidSetDescription) {
        this.mValidSetDescription = aValidSetDescription;
    }

    public void setValidSetOrder(Integer aValidSetOrder) {
        this.mValidSetOrder = aValidSetOrder;
    }

    @Override
    public boolean equals(Object aOther) {
        if (this == aOther) {
            return true;
        }
        if (aOther == null) {
            return false;
        }
        if (!(aOther instanceof MddValidSetValue)) {
            return false;
        }
        MddValidSetValue other = (MddValidSetValue) aOther;
        // Description and order are ignored, so two instances with the same item and value but
        // different orders are equal.
        return equality(getItemCounter(), other.getItemCounter())
            && equality(getValidSetValue(), other.getValidSetValue());
    }

    @Override
    public int hashCode() {
        // The item counter is hashed before the value, so for item "1" and a null value the hash
        // is (37*37+49)*37 = 52466.
        return generateHashcode(17, 37, getItemCounter(), getValidSetValue());
    }

    @Override
    public String toString() {
        return String.format("Item %s (%s)", mItemCounter, mValidSetValue);
    }
}
