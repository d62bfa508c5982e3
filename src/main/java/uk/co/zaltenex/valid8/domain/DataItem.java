/*
 * Maps one row of the read-only DATAITEM table to a Hibernate entity keyed by the ITEMCOUNTER
 * string alone. The mapping annotations sit on the getters, so Hibernate reads and fills each
 * column through the matching getter and setter pair rather than touching the fields directly.
 * Equality, hashing and the text form all hinge on that counter, which lets a bare `new
 * DataItem(counter)` stand in for a loaded row in sets, maps and comparisons. Equality and hashing
 * go through helpers inherited from V8Skeleton.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

@Entity
@Immutable
@Table(name = "DATAITEM")
public class DataItem extends V8Skeleton<DataItem> implements Serializable {

	private static final long	serialVersionUID	= -2148863416762242414L;

	private String				mCounter;
	private String				mName;
	private String				mDescription;
	private String				mOwner;
	private String				mUnits;
	private String				mValidation;
	private String				mValidSet;
	private String				mDomainName;
	private String				mLogicalType;
	private Integer				mLogicalLen;
	private Integer				mDecimalLength;
	private Integer				mSigned;
	private Integer				mFinalised;
	private String				mNotes;
	private Double				mVersionCreated;
	private String				mSynonymOf;
	private String				mAliasOf;

	/**
	 * Public no-argument constructor that JPA needs to instantiate the entity before filling it
	 * through the setters; every field starts as null.
	 */
	public DataItem() {

	}

	/**
	 * Sets only the key, which is all that equals and hashCode read, so the result compares equal
	 * to any loaded item with the same counter.
	 */
	public DataItem(final String aCounter) {
		this.mCounter = aCounter;
	}

	/**
	 * Stores each argument exactly as given, with no defaulting or null checks; argument order
	 * follows the field declarations.
	 */
	public DataItem(final String aCounter, final String aName,
			final String aDescription, final String aOwner,
			final String aUnits, final String aValidation,
			final String aValidSet, final String aDomainName,
			final String aLogicalType, final Integer aLogicalLen,
			final Integer aDecimalLength, final Integer aSigned,
			final Integer aFinalised, final String aNotes,
			final Double aVersionCreated, final String aSynonymOf,
			final String aAliasOf) {
		this.mCounter = aCounter;
		this.mName = aName;
		this.mDescription = aDescription;
		this.mOwner = aOwner;
		this.mUnits = aUnits;
		this.mValidation = aValidation;
		this.mValidSet = aValidSet;
		this.mDomainName = aDomainName;
		this.mLogicalType = aLogicalType;
		this.mLogicalLen = aLogicalLen;
		this.mDecimalLength = aDecimalLength;
		this.mSigned = aSigned;
		this.mFinalised = aFinalised;
		this.mNotes = aNotes;
		this.mVersionCreated = aVersionCreated;
		this.mSynonymOf = aSynonymOf;
		this.mAliasOf = aAliasOf;
	}

	@Id
	@Column(name = "ITEMCOUNTER", length = 15, nullable = false)
	public String getCounter() {
		return mCounter;
	}

	@Column(name = "ITEMNAME", length = 100, nullable = true)
	public String getName() {
		return mName;
	}

	@Column(name = "ITEMDESCRIPTION", length = 4000, nullable = true)
	public String getDescription() {
		return mDescription;
	}

	@Column(name = "ITEMOWNER", length = 30, nullable = true)
	public String getOwner() {
		return mOwner;
	}

	@Column(name = "ITEMUNITS", length = 100, nullable = true)
	public String getUnits() {
		return mUnits;
	}

	@Column(name = "ITEMVALIDATION", length = 200, nullable = true)
	public String getValidation() {
		return mValidation;
	}

	@Column(name = "ITEMVALIDSET", length = 255, nullable = true)
	public String getValidSet() {
		return mValidSet;
	}

	@Column(name = "ITEMDOMAINNAME", length = 50, nullable = true)
	public String getDomainName() {
		return mDomainName;
	}

	@Column(name = "ITEMLOGICALTYPE", length = 25, nullable = true)
	public String getLogicalType() {
		return mLogicalType;
	}

	@Column(name = "ITEMLOGICALLEN", nullable = true)
	public Integer getLogicalLen() {
		return mLogicalLen;
	}

	@Column(name = "ITEMDECIMALLENGTH", nullable = true)
	public Integer getDecimalLength() {
		return mDecimalLength;
	}

	@Column(name = "ITEMSIGNED", nullable = true)
	public Integer getSigned() {
		return mSigned;
	}

	@Column(name = "ITEMFINALISED", nullable = true)
	public Integer getFinalised() {
		return mFinalised;
	}

	@Column(name = "ITEMNOTES", length = 4000, nullable = true)
	public String getNotes() {
		return mNotes;
	}

	@Column(name = "VERSIONCREATED", nullable = true)
	public Double getVersionCreated() {
		return mVersionCreated;
	}

	/**
	 * Sized at 15 characters, the same width as ITEMCOUNTER; like ITEMALIASOF below it is a plain
	 * string column, not a mapped relationship.
	 */
	@Column(name = "ITEMSYNONYMOF", length = 15, nullable = true)
	public String getSynonymOf() {
		return mSynonymOf;
	}

	@Column(name = "ITEMALIASOF", length = 15, nullable = true)
	public String getAliasOf() {
		return mAliasOf;
	}

	/**
	 * Hibernate calls the setters when it loads a row. Changing the counter on an instance already
	 * held in a hash-based collection alters its hashCode, so that collection can no longer find
	 * it.
	 */
	public void setCounter(final String aCounter) {
		this.mCounter = aCounter;
	}

	public void setName(final String aName) {
		this.mName = aName;
	}

	public void setDescription(final String aDescription) {
		this.mDescription = aDescription;
	}

	public void setOwner(final String aOwner) {
		this.mOwner = aOwner;
	}

	public void setUnits(final String aUnits) {
		this.mUnits = aUnits;
	}

	public void setValidation(final String aValidation) {
		this.mValidation = aValidation;
	}

	public void setValidSet(final String aValidSet) {
		this.mValidSet = aValidSet;
	}

	public void setDomainName(final String aDomainName) {
		this.mDomainName = aDomainName;
	}

	public void setLogicalType(final String aLogicalType) {
		this.mLogicalType = aLogicalType;
	}

	public void setLogicalLen(final Integer aLogicalLen) {
		this.mLogicalLen = aLogicalLen;
	}

	public void setDecimalLength(final Integer aDecimalLength) {
		this.mDecimalLength = aDecimalLength;
	}

	public void setSigned(final Integer aSigned) {
		this.mSigned = aSigned;
	}

	public void setFinalised(final Integer aFinalised) {
		this.mFinalised = aFinalised;
	}

	public void setNotes(final String aNotes) {
		this.mNotes = aNotes;
	}

	public void setVersionCreated(final Double aVersionCreated) {
		this.mVersionCreated = aVersionCreated;
	}

	public void setSynonymOf(final String aSynonymOf) {
		this.mSynonymOf = aSynonymOf;
	}

	public void setAliasOf(final String aAliasOf) {
		this.mAliasOf = aAliasOf;
	}

	/**
	 * Compares only the counters, so two instances with different names or descriptions but the
	 * same counter are equal; the null and identity checks run before the type check and cast.
	 */
	@Override
	public boolean equals(final Object aObj) {
		if (aObj == null) {
			return false;
		}

		if (this == aObj) {
			return true;
		}

		if (!(aObj instanceof DataItem)) {
			return false;
		}

		final DataItem other = (DataItem) aObj;

		return equality(this.mCounter, other.getCounter());
	}

	@Override
	public int hashCode() {
		// Feeds only the counter, with the seeds 15 and 29, into the inherited hash helper, which
		// keeps it consistent with equals.
		return generateHashcode(15, 29, this.getCounter());
	}

	@Override
	public String toString() {
		// Renders as, for example, "Item 00123 (Height)"; String.format prints a null name or
		// counter as "null".
		return String.format("Item %s (%s)", this.mCounter, this.mName);
	}
}
