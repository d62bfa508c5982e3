/*
 * Maps a PARTICIPANTROLES row that pairs a role code with a participant id and holds nothing else;
 * both columns form the key. equals and hashCode compare and hash the same two values with the
 * null-safe V8Skeleton helpers, matching the layout of HubRole.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="PARTICIPANTROLES")
public class ParticipantRole extends V8Skeleton<ParticipantRole> implements Serializable {

    private static final long serialVersionUID = -4311032098758808581L;
    private String mRoleCode;
    private String mParticipantId;

    public ParticipantRole() {
    }

    public ParticipantRole(String aRoleCode, String aParticipantId) {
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
    public boolean equals(Object aOther) {
        if (this == aOther) {
            return true;
        }
        if (aOther == null) {
            return false;
        }
        if (!(aOther instanceof ParticipantRole)) {
            return false;
        }
        ParticipantRole other = (ParticipantRole) aOther;
        // Both parts must match, and a null role code equals only another null role code.
        return equality(getRoleCode(), other.getRoleCode())
            && equality(getParticipantId(), other.getParticipantId());
    }

    @Override
    public int hashCode() {
        // The role code is hashed first, then the participant id; with both null the hash is
        // 37*37*37 = 50653, the same as a HubRole with both parts null.
        return generateHashcode(17, 37, getRoleCode(), getParticipantId());
    }

    @Override
    public String toString() {
        // Prints the participant before the role, the reverse of the key order.
        return String.format("Participant %s Role %s", mParticipantId, mRoleCode);
    }
}
