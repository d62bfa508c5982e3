/*
 * Maps a FLOWROLES row whose key is made of three columns: the flow (FILE_TYPE) and its to and
 * from roles, with no other data. Equality and hashing use exactly those three values through the
 * null-safe V8Skeleton helpers, so they agree with the table key.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="FLOWROLES")
public class FlowRole extends V8Skeleton<FlowRole> implements Serializable {

    private static final long serialVersionUID = -5090862076665180324L;

    private String mFlow;
    private String mToRole;
    private String mFromRole;

    public FlowRole() {
    }

    public FlowRole(String aFlow, String aToRole, String aFromRole) {
        mFlow = aFlow;
        mToRole = aToRole;
        mFromRole = aFromRole;
    }

    @Id
    @Column(name="FILE_TYPE", length=20)
    public String getFlow() {
        return mFlow;
    }

    @Id
    @Column(name="TO_ROLE", length=5)
    public String getToRole() {
        return mToRole;
    }

    @Id
    @Column(name="FROM_ROLE", length=5)
    public String getFromRole() {
        return mFromRole;
    }

    public void setFlow(String aFlow) {
        this.mFlow = aFlow;
    }

    public void setToRole(String aToRole) {
        this.mToRole = aToRole;
    }

    public void setFromRole(String aFromRole) {
        this.mFromRole = aFromRole;
    }

    @Override
    public boolean equals(Object aObj) {
        if (aObj == null) {
            return false;
        }
        if (this == aObj) {
            return true;
        }
        if (!(aObj instanceof FlowRole)) {
            return false;
        }
        FlowRole other = (FlowRole) aObj;
        return equality(getFlow(), other.getFlow())
            && equality(getToRole(), other.getToRole())
            && equality(getFromRole(), other.getFromRole());
    }

    @Override
    public int hashCode() {
        return generateHashcode(17, 37, getFlow(), getToRole(), getFromRole());
    }

    @Override
    public String toString() {
        // Formats the raw fields, so any part not yet set prints as null.
        return String.format("Flow %s To Role %s From Role %s", mFlow, mToRole, mFromRole);
    }
}
