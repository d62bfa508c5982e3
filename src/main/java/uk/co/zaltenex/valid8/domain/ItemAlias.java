/*
 * Provides a read-only mapping of DATAITEM rows keyed by a text item counter, exposing the name
 * and the ITEMALIASOF column. ItemSynonym maps the same table but reads ITEMSYNONYMOF instead.
 * Being @Immutable, it has no changes made through the setters written back by Hibernate. Identity
 * and hashing use the counter alone, and compareTo sorts by that counter, numerically when both
 * sides are numeric.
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
@Table(name = "DATAITEM")
public class ItemAlias extends V8Skeleton<ItemAlias> implements Serializable, Comparable<ItemAlias> {

    private static final long serialVersionUID = -1569389849834900492L;

    private String mCounter;
    private String mName;
    private String mAliasOf;

    public ItemAlias() {
    }

    public ItemAlias(String aCounter) {
        mCounter = aCounter;
    }

    public ItemAlias(String aCounter, String aName, String aAliasOf) {
        mCounter = aCounter;
        mName = aName;
        mAliasOf = aAliasOf;
    }

    @Id
    @Column(name = "ITEMCOUNTER", length = 15, nullable = false)
    public String getCounter() {
        return mCounter;
    }

    @Column(name = "ITEMNAME", length = 100, nullable = true)
    public String getName() {
        return mName;
    }

    @Column(name = "ITEMALIASOF", length = 15, nullable = true)
    public String getAliasOf() {
        return mAliasOf;
    }

    public void setCounter(String aCounter) {
        this.mCounter = aCounter;
    }

    public void setName(String aName) {
        this.mName = aName;
    }

    public void setAliasOf(String aAliasOf) {
        this.mAliasOf = aAliasOf;
    }

    @Override
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }
        if (this == aObj) {
            return true;
        }
        if (!(aObj instanceof ItemAlias)) {
            return false;
        }
        ItemAlias other = (ItemAlias) aObj;
        // Unlike the null-safe equality helper, this calls equals on this instance's own counter,
        // so that counter must be set before comparing; a null counter on the other side just
        // gives false.
        return mCounter.equals(other.getCounter());
    }

    @Override
    public int hashCode() {
        // For counter "1", whose String hash is 49, the result is 23*23+49 = 578.
        return generateHashcode(13, 23, mCounter);
    }

    @Override
    public String toString() {
        return String.format("Item %s (%s)", mCounter, mName);
    }


    @Override
    public int compareTo(ItemAlias aAlias) {
        // When StringRoutines.numeric accepts both counters, they compare as integers, so "9"
        // sorts before "10". Otherwise plain String order applies, where "10" comes before "9".
        if (StringRoutines.numeric(aAlias.getCounter()) && StringRoutines.numeric(getCounter())) {
            Integer counter1 = Integer.parseInt(getCounter());
            Integer counter2 = Integer.parseInt(aAlias.getCounter());
            return counter1.compareTo(counter2);
        } else {
            return getCounter().compareTo(aAlias.getCounter());
        }
    }
}
