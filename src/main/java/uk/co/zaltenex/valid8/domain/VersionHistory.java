/*
 * JPA entity mapping one row of the VERSIONHISTORY table, with VERSIONCOUNTER as its identifier
 * and every other column nullable. The mapping annotations sit on the getters, so the persistence
 * provider reads and writes state through the getter and setter pairs rather than the fields.
 * Equality, hash code and text form all depend only on the counter, so the other nine values never
 * affect identity.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "VERSIONHISTORY")
public class VersionHistory extends V8Skeleton<VersionHistory> implements Serializable {
    private static final long serialVersionUID = 1859845434475183518L;

    private Long mCounter;
    private String mFlowCounter;
    private String mItemCounter;
    private Long mDomainCounter;
    private String mAnyCounter;
    private String mAnyName;
    private Double mVersionNo;
    private Long mChangeRequestNo;
    private String mChangeDescription;
    private Integer mSummaryInclude;

    public VersionHistory() {

    }

    /**
     * Builds an instance that equals any loaded row with the same counter, because equals and
     * hashCode look at nothing else.
     */
    public VersionHistory(Long aCounter) {
        mCounter = aCounter;
    }

    /**
     * Arguments follow the field order, ending with the summary flag.
     */
    public VersionHistory(Long aCounter, String aFlowCounter, String aItemCounter, Long aDomainCounter,
            String aAnyCounter, String aAnyName, Double aVersionNo, Long aChangeRequestNo, String aChangeDescription,
            Integer aSummaryInclude) {
        mCounter = aCounter;
        mFlowCounter = aFlowCounter;
        mItemCounter = aItemCounter;
        mDomainCounter = aDomainCounter;
        mAnyCounter = aAnyCounter;
        mAnyName = aAnyName;
        mVersionNo = aVersionNo;
        mChangeRequestNo = aChangeRequestNo;
        mChangeDescription = aChangeDescription;
        mSummaryInclude = aSummaryInclude;
    }

    @Id
    @Column(name = "VERSIONCOUNTER")
    public Long getCounter() {
        return mCounter;
    }

    /**
     * The length values on these columns apply to schema generation; nothing in this class checks
     * string lengths before saving.
     */
    @Column(name = "FLOWCOUNTER", length = 5, nullable = true)
    public String getFlowCounter() {
        return mFlowCounter;
    }

    @Column(name = "ITEMCOUNTER", length = 15, nullable = true)
    public String getItemCounter() {
        return mItemCounter;
    }

    @Column(name = "DOMAINCOUNTER", nullable = true)
    public Long getDomainCounter() {
        return mDomainCounter;
    }

    @Column(name = "ANYCOUNTER", length = 10, nullable = true)
    public String getAnyCounter() {
        return mAnyCounter;
    }

    @Column(name = "ANYNAME", length = 255, nullable = true)
    public String getAnyName() {
        return mAnyName;
    }

    @Column(name = "VERSIONNO", nullable = true)
    public Double getVersionNo() {
        return mVersionNo;
    }

    @Column(name = "CHANGEREQUESTNO", nullable = true)
    public Long getChangeRequestNo() {
        return mChangeRequestNo;
    }

    @Column(name = "CHANGEDESCRIPTION", length = 4000, nullable = true)
    public String getChangeDescription() {
        return mChangeDescription;
    }

    @Column(name = "SUMMARYINCLUDE", nullable = true)
    public Integer getSummaryInclude() {
        return mSummaryInclude;
    }

    /**
     * Changing the counter changes hashCode, so an instance already held in a hash-based
     * collection should not be given a new counter.
     */
    public void setCounter(Long aCounter) {
        mCounter = aCounter;
    }

    public void setFlowCounter(String aFlowCounter) {
        mFlowCounter = aFlowCounter;
    }

    public void setItemCounter(String aItemCounter) {
        mItemCounter = aItemCounter;
    }

    public void setDomainCounter(Long aDomainCounter) {
        mDomainCounter = aDomainCounter;
    }

    public void setAnyCounter(String aAnyCounter) {
        mAnyCounter = aAnyCounter;
    }

    public void setAnyName(String aAnyName) {
        mAnyName = aAnyName;
    }

    public void setVersionNo(Double aVersionNo) {
        mVersionNo = aVersionNo;
    }

    public void setChangeRequestNo(Long aChangeRequestNo) {
        mChangeRequestNo = aChangeRequestNo;
    }

    public void setChangeDescription(String aChangeDescription) {
        mChangeDescription = aChangeDescription;
    }

    public void setSummaryInclude(Integer aSummaryInclude) {
        mSummaryInclude = aSummaryInclude;
    }

    @Override
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }
        if (this == aObj) {
            return true;
        }
        // instanceof accepts subclasses, so a provider-generated subclass of this entity can still
        // compare equal.
        if (!(aObj instanceof VersionHistory)) {
            return false;
        }

        VersionHistory other = (VersionHistory) aObj;
        // Two instances with the same counter are equal even when their descriptions or version
        // numbers differ.
        return equality(getCounter(), other.getCounter());
    }

    @Override
    public int hashCode() {
        // The hash is built from the counter alone, which keeps it consistent with equals.
        return generateHashcode(17, 37, getCounter());
    }

    @Override
    public String toString() {
        // Prints only the counter, or "null" when none has been set.
        return String.valueOf(mCounter);
    }
}
