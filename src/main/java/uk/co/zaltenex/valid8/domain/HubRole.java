/*
 * Maps a HUBROLES row keyed by the pair of role code and participant id, the same shape as the
 * PARTICIPANTROLES entity. equals and hashCode compare both key parts with the null-safe
 * V8Skeleton helpers, so they stay consistent with the two-column key.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="HUBROLES")
public class HubRole extends V8Skeleton<HubRole> implements Serializable {

    private static final long serialVersionUID = 8162689744932662488L;

    private String mRoleCode;
    private String mParticipantId;

    public HubRole() {
    }

    public HubRole(String aRoleCode, String aParticipantId) {
        mRoleCode = aRoleCode;
        mParticipantId = aParticipantId;
    }

    @Id
    @Column(name="ROLE_CODE", length=5)
    public String getRoleCode() {
        return mRoleCode;
    }

    @Id
    @Column(name="PARTICIPANT_ID", length=20)
    public String getParticipantId() {
        return mParticipantId;
    }

    public void setRoleCode(String aRoleCode) {
        this.mRoleCode = aRoleCode;
    }

    public void setParticipantId(String aParticipantId) {
        this.mParticipantId = aParticipantId;
    }

    @Override
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }
        if (this == aObj) {
            return true;
        }
        if (!(aObj instanceof HubRole)) {
            return false;
        }
        HubRole other = (HubRole) aObj;
        return equality(getRoleCode(), other.getRoleCode())
            && equality(getParticipantId(), other.getParticipantId());
    }

    @Override
    public int hashCode() {
        // Both parts feed the hash; with both null it is 37*37*37 = 50653.
        return generateHashcode(17, 37, getRoleCode(), getParticipantId());
    }

    @Override
    public String toString() {
        return String.format("Role %s Participant %s", mRoleCode, mParticipantId);
    }
}
