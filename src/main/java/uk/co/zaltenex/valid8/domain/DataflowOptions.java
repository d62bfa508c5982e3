/*
 * Holds per-flow-version processing options from DATAFLOWOPTIONS, keyed like Dataflow on
 * FLOWCOUNTER and FLOWVERSIONNUMBER. The options are two boolean switches, one allowing mixed
 * siblings and one allowing leading zeros, plus a FlowCountCalculation choice. Getters carry the
 * mappings, so Hibernate loads values through the setters. Equality and hashing use only the
 * counter and version.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "DATAFLOWOPTIONS")
public class DataflowOptions extends V8Skeleton<DataflowOptions> implements Serializable {
	private static final long	serialVersionUID	= -7309836163964705969L;
	private String mCounter;
	private String mVersion;
	private boolean mAllowMixedSiblings;
	private boolean mAllowLeadingZeros;
	private FlowCountCalculation mFlowCountCalculation;

	/**
	 * With this constructor both flags are false and the calculation is null until the setters
	 * run.
	 */
	public DataflowOptions() {
	}
	
	public DataflowOptions(final String aCounter, final String aVersion, final boolean aAllowMixedSiblings,
			final FlowCountCalculation aFlowCountCalculation, final boolean aAllowLeadingZeros) {
		super();
		this.mCounter = aCounter;
		this.mVersion = aVersion;
		this.mAllowMixedSiblings = aAllowMixedSiblings;
		this.mFlowCountCalculation = aFlowCountCalculation;
		this.mAllowLeadingZeros = aAllowLeadingZeros;
	}

	@Id
	@Column(name = "FLOWCOUNTER", length = 5, nullable = false)
	public String getCounter() {
		return mCounter;
	}

	@Id
	@Column(name = "FLOWVERSIONNUMBER", length = 3, nullable = false)
	public String getVersion() {
		return mVersion;
	}

	@Column(name = "ALLOW_MIXED_SIBLINGS")
	public boolean getAllowMixedSiblings() {
		return mAllowMixedSiblings;
	}
	
	@Column(name = "ALLOW_LEADING_ZEROS")
	public boolean getAllowLeadingZeros() {
		return mAllowLeadingZeros;
	}
	
	/**
	 * Saved as the constant's name, for example STANDARD or FDB, so renaming a
	 * FlowCountCalculation constant stops existing rows from loading.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "FLOW_COUNT_CALCULATION", length = 50)
	public FlowCountCalculation getFlowCountCalculation() {
		return mFlowCountCalculation;
	}
	
	public void setCounter(final String aCounter) {
		this.mCounter = aCounter;
	}

	public void setVersion(final String aVersion) {
		this.mVersion = aVersion;
	}

	public void setAllowMixedSiblings(final boolean aAllowMixedSiblings) {
		this.mAllowMixedSiblings = aAllowMixedSiblings;
	}
	
	public void setAllowLeadingZeros(final boolean aAllowLeadingZeros) {
		this.mAllowLeadingZeros = aAllowLeadingZeros;
	}

	public void setFlowCountCalculation(final FlowCountCalculation aCalculation) {
		this.mFlowCountCalculation = aCalculation;
	}
	
	
	/**
	 * Only the key pair is compared; two instances with different flags for the same flow version
	 * are equal.
	 */
	@Override
	public boolean equals(final Object aObj) {
		if (aObj == null) {
			return false;
		}

		if (this == aObj) {
			return true;
		}

		if (!(aObj instanceof DataflowOptions)) {
			return false;
		}

		final DataflowOptions other = (DataflowOptions) aObj;

		return this.equality(this.getCounter(), other.getCounter()) && this.equality(this.getVersion(), other.getVersion());
	}

	@Override
	public int hashCode() {
		// Uses the seeds 37 and 17, the reverse of the other entities, over the same key pair that
		// equals compares.
		return this.generateHashcode(37, 17, getCounter(), getVersion());
	}
	
	@Override
	public String toString() {
		// Gives, for example, "12345|001".
		return String.format("%s|%s", this.mCounter, this.mVersion);
	}
	
	
}
