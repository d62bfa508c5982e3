/*
 * Maps a FLOWGROUP row that assigns a group pool code of up to 8 characters to a flow version,
 * keyed by flow counter and flow version. Because the key is only those two parts, each flow
 * version has at most one pool code. Equality, hashing and toString use only the key.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FLOWGROUP")
public class FlowGroup extends V8Skeleton<FlowGroup> implements Serializable {

	private static final long	serialVersionUID	= -5587454285989542605L;

	private String				mFlowCounter;
	private String				mFlowVersion;
	private String				mGroupPoolCode;

	public FlowGroup() {
		// Empty constructor used by hibernate
	}

	public FlowGroup(final String aFlowCounter, final String aFlowVersion,
			final String aGroupPoolCode) {
		this.mFlowCounter = aFlowCounter;
		this.mFlowVersion = aFlowVersion;
		this.mGroupPoolCode = aGroupPoolCode;
	}

	/**
	 * Part of the two-column key together with the flow version; both columns are wider here (15
	 * and 5) than the matching key columns in Dataflow.
	 */
	@Id
	@Column(name = "FLOWCOUNTER", length = 15)
	public String getFlowCounter() {
		return mFlowCounter;
	}

	@Id
	@Column(name = "FLOWVERSIONNUMBER", length = 5)
	public String getFlowVersion() {
		return mFlowVersion;
	}

	@Column(name = "GROUPPOOLCODE", length = 8, nullable = true)
	public String getGroupPoolCode() {
		return mGroupPoolCode;
	}

	public void setFlowCounter(final String aFlowCounter) {
		this.mFlowCounter = aFlowCounter;
	}

	public void setFlowVersion(final String aFlowVersion) {
		this.mFlowVersion = aFlowVersion;
	}

	public void setGroupPoolCode(final String aGroupPoolCode) {
		this.mGroupPoolCode = aGroupPoolCode;
	}

	@Override
	public boolean equals(final Object aObj) {
		if (aObj == null) {
			return false;
		}

		if (this == aObj) {
			return true;
		}

		if (!(aObj instanceof FlowGroup)) {
			return false;
		}

		final FlowGroup other = (FlowGroup) aObj;

		// The pool code is not compared, so instances for the same flow version are equal whatever
		// their pool codes.
		return this.equality(this.getFlowCounter(), other.getFlowCounter())
				&& this.equality(this.getFlowVersion(), other.getFlowVersion());
	}

	@Override
	public int hashCode() {
		return this.generateHashcode(17, 37, this.getFlowCounter(),
				this.getFlowVersion());
	}

	@Override
	public String toString() {
		return String.format("Flow %s version %s", this.mFlowCounter,
				this.mFlowVersion);
	}
}
