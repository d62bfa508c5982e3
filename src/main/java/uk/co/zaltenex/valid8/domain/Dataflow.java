/*
 * Maps one version of a flow from the read-only DATAFLOW table, identified by the pair FLOWCOUNTER
 * and FLOWVERSIONNUMBER. On load it eagerly pulls every DataflowGroup row that shares both key
 * columns, ordered by that group's lineNo property. The status field always holds a value, because
 * the field initialiser, the full constructor and the setter each fall back to FlowStatus.D when
 * given null. Equality and hashing use only the two key parts, through the helpers inherited from
 * V8Skeleton.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "DATAFLOW")
public class Dataflow extends V8Skeleton<Dataflow> implements Serializable {

	private static final long	serialVersionUID	= 4991639570856764061L;

	/**
	 * Default value when Dataflow status is not specified.
	 */
	private static final FlowStatus DEFAULT_FLOW_STATUS = FlowStatus.D;



	private String				mCounter;
	private String				mVersion;
	/**
	 * Starts as an empty set so an instance built with either short constructor has a non-null
	 * group set; the full constructor and the setter replace it with whatever reference they
	 * receive.
	 */
	private Set<DataflowGroup>	mGroups = new HashSet<DataflowGroup>(0);
	private FlowStatus			mStatus = DEFAULT_FLOW_STATUS;
	private String				mName;
	private String				mDescription;
	private String				mNotes;
	private String				mOwner;
	private Double				mVersionCreated;
	private Boolean				mDeleted;
	private String				mNetworkOwner;

	public Dataflow() {
	}

	public Dataflow(final String aCounter, final String aVersion) {
		this.mCounter = aCounter;
		this.mVersion = aVersion;
	}

	/**
	 * Keeps the given group set by reference and turns a null status into the default, so
	 * getStatus does not return null after this constructor runs.
	 */
	public Dataflow(final String aCounter, final String aVersion,
			final Set<DataflowGroup> aGroups, final FlowStatus aStatus,
			final String aName, final String aDescription, final String aNotes,
			final String aOwner, final Double aVersionCreated,
			final Boolean aDeleted, final String aNetworkOwner) {
		this.mCounter = aCounter;
		this.mVersion = aVersion;
		this.mGroups = aGroups;
		if (aStatus == null) {
			this.mStatus = DEFAULT_FLOW_STATUS;
		} else {
			this.mStatus = aStatus;
		}
		this.mName = aName;
		this.mDescription = aDescription;
		this.mNotes = aNotes;
		this.mOwner = aOwner;
		this.mVersionCreated = aVersionCreated;
		this.mDeleted = aDeleted;
		this.mNetworkOwner = aNetworkOwner;
	}

	@Id
	@Column(name = "FLOWCOUNTER", length = 5, nullable = false)
	public String getCounter() {
		return mCounter;
	}

	/**
	 * Second half of the composite key. A flow counter can therefore appear once per version, for
	 * example counter 12345 with versions 001 and 002.
	 */
	@Id
	@Column(name = "FLOWVERSIONNUMBER", length = 3, nullable = false)
	public String getVersion() {
		return mVersion;
	}

	@OneToMany(fetch = FetchType.EAGER)
	@JoinColumns(value = { @JoinColumn(name = "FLOWCOUNTER", referencedColumnName = "FLOWCOUNTER"),
			@JoinColumn(name = "FLOWVERSIONNUMBER", referencedColumnName = "FLOWVERSIONNUMBER") })
	@OrderBy("lineNo")
	public Set<DataflowGroup> getGroups() {
		return mGroups;
	}

	/**
	 * Stored as the enum constant's name in a one-character column, so only FlowStatus constants
	 * with single-letter names, such as D, fit.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "FLOWVERSIONDESCRIPTION", length = 1, nullable = true)
	public FlowStatus getStatus() {
		return mStatus;
	}

	@Column(name = "FLOWNAME", length = 160, nullable = true)
	public String getName() {
		return mName;
	}

	@Column(name = "FLOWDESCRIPTION", length = 4000, nullable = true)
	public String getDescription() {
		return mDescription;
	}

	@Column(name = "FLOWEXTERNALNOTES", length = 4000, nullable = true)
	public String getNotes() {
		return mNotes;
	}

	@Column(name = "FLOWOWNER", length = 10, nullable = true)
	public String getOwner() {
		return mOwner;
	}

	@Column(name = "VERSIONCREATED", nullable = true)
	public Double getVersionCreated() {
		return mVersionCreated;
	}

	@Column(name = "FLOWDELETED", nullable = true)
	public Boolean getDeleted() {
		return mDeleted;
	}

	@Column(name = "NETWORKOWNER", nullable = true)
	public String getNetworkOwner() {
		return mNetworkOwner;
	}

	public void setCounter(final String aCounter) {
		this.mCounter = aCounter;
	}

	public void setVersion(final String aVersion) {
		this.mVersion = aVersion;
	}

	public void setGroups(final Set<DataflowGroup> aGroups) {
		this.mGroups = aGroups;
	}

	/**
	 * Null falls back to the default rather than clearing the status, so getStatus returns D after
	 * setStatus(null).
	 */
	public void setStatus(final FlowStatus aStatus) {
		if (aStatus == null) {
			this.mStatus = DEFAULT_FLOW_STATUS;
		} else {
			this.mStatus = aStatus;
		}
	}

	public void setName(final String aName) {
		this.mName = aName;
	}

	public void setDescription(final String aDescription) {
		this.mDescription = aDescription;
	}

	public void setNotes(final String aNotes) {
		this.mNotes = aNotes;
	}

	public void setOwner(final String aOwner) {
		this.mOwner = aOwner;
	}

	public void setVersionCreated(final Double aVersionCreated) {
		this.mVersionCreated = aVersionCreated;
	}

	public void setDeleted(final Boolean aDeleted) {
		this.mDeleted = aDeleted;
	}

	public void setNetworkOwner(final String aNetworkOwner) {
		this.mNetworkOwner = aNetworkOwner;
	}

	/**
	 * The group set, status and descriptive fields take no part in this comparison.
	 */
	@Override
	public boolean equals(final Object aOther) {

		if (aOther == null) {
			return false;
		}

		if (this == aOther) {
			return true;
		}

		if (!(aOther instanceof Dataflow)) {
			return false;
		}

		final Dataflow other = (Dataflow) aOther;

		/*
		 * Two Dataflows are considered equal if they have the same flow number
		 * and the same version
		 */
		return equality(this.getCounter(), other.getCounter())
				&& equality(this.getVersion(), other.getVersion());
	}

	@Override
	public int hashCode() {
		// Hashes the same two key parts that equals compares, seeded with 17 and 37.
		return generateHashcode(17, 37, this.getCounter(), this.getVersion());
	}

	@Override
	public String toString() {
		// Gives, for example, "Flow 12345 version 001".
		return String.format("Flow %s version %s", this.mCounter, this.mVersion);
	}
}
