/*
 * JPA entity for the XREFRULE table that pairs a rule name with its argument text. The identifier
 * is a Double counter, and equality, hashing and toString use only that counter.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "XREFRULE")
public class XrefRule extends V8Skeleton<XrefRule> implements Serializable {

    private static final long serialVersionUID = 4584667630322800350L;

    private Double mCounter;
    private String mRule;
    private String mArguments;

    public XrefRule() {

    }

    public XrefRule(Double aCounter, String aRule, String aArguments) {
        mCounter = aCounter;
        mRule = aRule;
        mArguments = aArguments;
    }

    @Id
    @Column(name = "RULECOUNTER")
    public Double getCounter() {
        return mCounter;
    }

    /**
     * The backticks make Hibernate quote the RULE column name in the SQL it generates.
     */
    @Column(name = "`RULE`", length = 50, nullable = true)
    public String getRule() {
        return mRule;
    }

    @Column(name = "ARGUMENTS", length = 200, nullable = true)
    public String getArguments() {
        return mArguments;
    }

    public void setCounter(Double aCounter) {
        mCounter = aCounter;
    }

    public void setRule(String aRule) {
        mRule = aRule;
    }

    public void setArguments(String aArguments) {
        mArguments = aArguments;
    }

    @Override
    public boolean equals(Object aOther) {
        if (this == aOther) {
            return true;
        }
        if (aOther == null) {
            return false;
        }
        if (!(aOther instanceof XrefRule)) {
            return false;
        }
        XrefRule other = (XrefRule) aOther;
        // The rule and arguments are ignored; only the counters are compared.
        return equality(getCounter(), other.getCounter());
    }

    @Override
    public int hashCode() {
        return generateHashcode(17, 37, getCounter());
    }

    @Override
    public String toString() {
        // Gives "null" when the counter is unset.
        return String.valueOf(mCounter);
    }
}
