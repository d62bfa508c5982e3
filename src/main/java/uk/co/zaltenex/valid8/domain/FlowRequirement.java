/*
 * Maps one FLOWREQUIREMENT row to a bean keyed by a Long counter, with five further nullable
 * columns of text or a Double. The column mappings sit on the getters, so values are read and
 * written through these accessors. Identity, hashing and the string form rest on the key alone and
 * use the null-safe helpers of V8Skeleton. Two instances with the same id are therefore equal
 * whatever their other fields hold.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="FLOWREQUIREMENT")
public class FlowRequirement extends V8Skeleton<FlowRequirement> implements Serializable {

    private static final long serialVersionUID = -5792902858460322762L;

    private Long mId;
    private String mFlowCounter;
    private String mFlowVersion;
    private String mFromRoleName;
    private String mToRoleName;
    private Double mVersionCreated;

    public FlowRequirement() {
    }

    /**
     * Builds a key-only instance, which is enough for equals and hashCode because both look at the
     * id alone.
     */
    public FlowRequirement(Long aId) {
        mId = aId;
    }

    public FlowRequirement(Long aId, String aFlowCounter, String aFlowVersion, String aFromRoleName, String aToRoleName, Double aVersionCreated) {
        mId = aId;
        mFlowCounter = aFlowCounter;
        mFlowVersion = aFlowVersion;
        mFromRoleName = aFromRoleName;
        mToRoleName = aToRoleName;
        mVersionCreated = aVersionCreated;
    }

    @Id
    @Column(name="FLOWREQCOUNTER")
    public Long getId() {
        return mId;
    }

    @Column(name="FLOWCOUNTER", length=5, nullable=true)
    public String getFlowCounter() {
        return mFlowCounter;
    }

    @Column(name="FLOWVERSIONNUMBER", length=3, nullable=true)
    public String getFlowVersion() {
        return mFlowVersion;
    }

    @Column(name="FLOWREQEXTENTNAMEFROM", length=50, nullable=true)
    public String getFromRoleName() {
        return mFromRoleName;
    }

    @Column(name="FLOWREQEXTENTNAMETO", length=50, nullable=true)
    public String getToRoleName() {
        return mToRoleName;
    }

    @Column(name="VERSIONCREATED", nullable=true)
    public Double getVersionCreated() {
        return mVersionCreated;
    }

    public void setId(Long aId) {
        this.mId = aId;
    }

    public void setFlowCounter(String aFlowCounter) {
        this.mFlowCounter = aFlowCounter;
    }

    public void setFlowVersion(String aFlowVersion) {
        this.mFlowVersion = aFlowVersion;
    }

    public void setFromRoleName(String aFromRoleName) {
        this.mFromRoleName = aFromRoleName;
    }

    public void setToRoleName(String aToRoleName) {
        this.mToRoleName = aToRoleName;
    }

    public void setVersionCreated(Double aVersionCreated) {
        this.mVersionCreated = aVersionCreated;
    }

    @Override
    public boolean equals(Object aOther) {
        if (aOther == null) {
            return false;
        }
        if (this == aOther) {
            return true;
        }
        if (!(aOther instanceof FlowRequirement)) {
            return false;
        }
        FlowRequirement other = (FlowRequirement) aOther;
        // Null ids go through the null-safe equality helper, so two instances whose ids are both
        // null count as equal, while a null id and a set id do not.
        return equality(getId(), other.getId());
    }

    @Override
    public int hashCode() {
        // Only the id feeds the hash: a null id gives 37*37 = 1369, and an id of 5 gives 37*37+5 =
        // 1374, since Long.hashCode of a small value is the value itself.
        return generateHashcode(17, 37, getId());
    }

    @Override
    public String toString() {
        // Prints only the id, so an unset id shows as the text null.
        return String.valueOf(mId);
    }

}
