/*
 * Maps a FLOWALIAS row that links a flow version plus an extension to an alias counter and alias
 * version. The key has three parts: flow counter, flow version and extension. The alias columns
 * are plain string values with no mapped relationship to Dataflow. Equality, hashing and the text
 * form use only the three key parts.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "FLOWALIAS")
public class FlowAlias extends V8Skeleton<FlowAlias> implements Serializable {

	private static final long	serialVersionUID	= 3505178867487294997L;

	private String				mFlowCounter;
	private String				mFlowVersion;
	private String				mExtension;
	private String				mAliasCounter;
	private String				mAliasVersion;

	public FlowAlias() {
		// Empty constructor used by hibernate
	}

	public FlowAlias(final String aFlowCounter, final String aFlowVersion,
			final String aExtension, final String aAliasCounter,
			final String aAliasVersion) {
		this.mFlowCounter = aFlowCounter;
		this.mFlowVersion = aFlowVersion;
		this.mExtension = aExtension;
		this.mAliasCounter = aAliasCounter;
		this.mAliasVersion = aAliasVersion;
	}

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

	/**
	 * Including the extension in the key lets one flow version carry several alias rows, one per
	 * distinct extension.
	 */
	@Id
	@Column(name = "EXTENSION", length = 10)
	public String getExtension() {
		return mExtension;
	}

	@Column(name = "ALIASCOUNTER", length = 15)
	public String getAliasCounter() {
		return mAliasCounter;
	}

	@Column(name = "ALIASVERSIONNUMBER", length = 5)
	public String getAliasVersion() {
		return mAliasVersion;
	}

	public void setFlowCounter(final String aFlowCounter) {
		this.mFlowCounter = aFlowCounter;
	}

	public void setFlowVersion(final String aFlowVersion) {
		this.mFlowVersion = aFlowVersion;
	}

	public void setExtension(final String aExtension) {
		this.mExtension = aExtension;
	}

	public void setAliasCounter(final String aAliasCounter) {
		this.mAliasCounter = aAliasCounter;
	}

	public void setAliasVersion(final String aAliasVersion) {
		this.mAliasVersion = aAliasVersion;
	}

	@Override
	public boolean equals(final Object aOther) {
		if (this == aOther) {
			return true;
		}

		if (aOther == null) {
			return false;
		}

		if (!(aOther instanceof FlowAlias)) {
			return false;
		}

		final FlowAlias other = (FlowAlias) aOther;

		// The alias counter and version are ignored, so two rows for the same flow, version and
		// extension are equal even when they point at different aliases.
		return this.equality(this.getFlowCounter(), other.getFlowCounter())
				&& this.equality(this.getFlowVersion(), other.getFlowVersion())
				&& this.equality(this.getExtension(), other.getExtension());
	}

	@Override
	public int hashCode() {
		return this.generateHashcode(17, 37, this.getFlowCounter(),
				this.getFlowVersion(), this.getExtension());
	}

	@Override
	public String toString() {
		// Gives, for example, "Flow 12345 version 001 Extension X".
		return String.format("Flow %s version %s Extension %s",
				this.mFlowCounter, this.mFlowVersion, this.mExtension);
	}
}
