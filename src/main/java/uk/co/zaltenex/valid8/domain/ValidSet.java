/*
 * Maps a VALIDSET row keyed by the item counter, holding three optional text columns of up to 4000
 * characters for the item's range, characters and check digit. Identity, hashing and the string
 * form use the counter alone, so two instances with the same counter are equal whatever their
 * other text.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="VALIDSET")
public class ValidSet extends V8Skeleton<ValidSet> implements Serializable {

    private static final long serialVersionUID = 8729456055427455371L;
    private String mItemCounter;
    private String mValidRange;
    private String mValidChars;
    private String mCheckDigit;

    public ValidSet() {
    }

    /**
     * Builds a key-only instance, sufficient for equals and hashCode, which ignore the other
     * columns.
     */
    public ValidSet(String aItemCounter) {
        mItemCounter = aItemCounter;
    }

    public ValidSet(String aItemCounter, String aValidRange, String aValidChars, String aCheckDigit) {
        mItemCounter = aItemCounter;
        mValidRange = aValidRange;
        mValidChars = aValidChars;
        mCheckDigit = aCheckDigit;
    }

    @Id
    @Column(name="ITEMCOUNTER", length=15)
    public String getItemCounter() {
        return mItemCounter;
    }

    @Column(name="VALIDRANGE", length=4000, nullable=true)
    public String getValidRange() {
        return mValidRange;
    }

    @Column(name="VALIDCHARS", length=4000, nullable=true)
    public String getValidChars() {
        return mValidChars;
    }

    @Column(name="CHECKDIGIT", length=4000, nullable=true)
    public String getCheckDigit() {
        return mCheckDigit;
    }

    public void setItemCounter(String aItemCounter) {
        this.mItemCounter = aItemCounter;
    }

    public void setValidRange(String aValidRange) {
        this.mValidRange = aValidRange;
    }

    public void setValidChars(String aValidChars) {
        this.mValidChars = aValidChars;
    }

    public void setCheckDigit(String aCheckDigit) {
        this.mCheckDigit = aCheckDigit;
    }

    @Override
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }
        if (this == aObj) {
            return true;
        }
        if (!(aObj instanceof ValidSet)) {
            return false;
        }
        ValidSet other = (ValidSet) aObj;
        // Reads the field on this side but the getter on the other; both give the same value,
        // since the getter just returns the field.
        return equality(mItemCounter, other.getItemCounter());
    }

    @Override
    public int hashCode() {
        // Counter "1" (String hash 49) gives 29*29+49 = 890, and a null counter gives 29*29 = 841.
        return generateHashcode(13, 29, getItemCounter());
    }

    @Override
    public String toString() {
        // Returns the counter as is, so an instance whose counter is not yet set yields null
        // rather than text.
        return mItemCounter;
    }
}
