/*
 * Provides a read-only mapping of DATAITEM rows keyed by a text item counter, exposing the name
 * and the ITEMSYNONYMOF column. ItemAlias reads the same table through ITEMALIASOF. Under
 * @Immutable, Hibernate does not write back updates made through the setters. Equality and hashing
 * use the counter only, and compareTo orders counters as numbers when both are numeric and as text
 * otherwise.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

import uk.co.zaltenex.valid8.util.StringRoutines;

@Entity
@Immutable
@Table(name="DATAITEM")
public class ItemSynonym extends V8Skeleton<ItemSynonym> implements Serializable, Comparable<ItemSynonym> {

    private static final long serialVersionUID = 1926998456333469954L;

    private String mCounter;
    private String mName;
    private String mSynonymOf;

    public ItemSynonym() {
    }

    public ItemSynonym(String aCounter) {
        mCounter = aCounter;
    }

    public ItemSynonym(String aCounter, String aName, String aSynonymOf) {
        mCounter = aCounter;
        mName = aName;
        mSynonymOf = aSynonymOf;
    }

    @Id
    @Column(name="ITEMCOUNTER", length=15, nullable=false)
    public String getCounter() {
        return mCounter;
    }

    @Column(name="ITEMNAME", length=100, nullable=true)
    public String getName() {
        return mName;
    }

    @Column(name="ITEMSYNONYMOF", length=15, nullable=true)
    public String getSynonymOf() {
        return mSynonymOf;
    }

    public void setCounter(String aCounter) {
        this.mCounter = aCounter;
    }

    public void setName(String aName) {
        this.mName = aName;
    }

    public void setSynonymOf(String aSynonymOf) {
        this.mSynonymOf = aSynonymOf;
    }

    @Override
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }
        if (this == aObj) {
            return true;
        }
        if (!(aObj instanceof ItemSynonym)) {
            return false;
        }
        ItemSynonym other = (ItemSynonym) aObj;
        // This side's counter must be non-null because equals is called on it directly; a null
        // counter on the other side just gives false.
        return mCounter.equals(other.getCounter());
    }

    @Override
    public int hashCode() {
        // The constants differ from ItemAlias, so the same counter hashes differently: "1" (String
        // hash 49) yields 13*13+49 = 218 here against 578 there.
        return generateHashcode(17, 13, mCounter);
    }

    @Override
    public String toString() {
        return String.format("Item %s (%s)", mCounter, mName);
    }

    @Override
    public int compareTo(ItemSynonym aSynonnym) {
        // Both counters must pass StringRoutines.numeric to compare by value, e.g. "9" before
        // "10". If either fails, String.compareTo orders them by characters, putting "10" first.
        if (StringRoutines.numeric(aSynonnym.getCounter()) && StringRoutines.numeric(getCounter())) {
            Integer counter1 = Integer.parseInt(getCounter());
            Integer counter2 = Integer.parseInt(aSynonnym.getCounter());
            return counter1.compareTo(counter2);
        } else {
            return getCounter().compareTo(aSynonnym.getCounter());
        }
    }
}
