/*
 * Maps one DATAFLOWGROUP row, a numbered line within a flow version, identified by flow counter,
 * flow version and line number together. Dataflow loads these rows eagerly through its two-column
 * join and orders them by lineNo. Both line-number columns pass through the custom Hibernate type
 * registered as IntAsMultipliedDoubleType. The class carries no @Immutable, so changes made to a
 * managed instance can be flushed to the table.
 */
package uk.co.zaltenex.valid8.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "DATAFLOWGROUP")
public class DataflowGroup extends V8Skeleton<DataflowGroup> implements
		Serializable {

	private static final long	serialVersionUID	= -4023275655983728142L;

	private String				mCounter;
	private String				mVersion;
	private Integer				mLineNo;
	private int					mGroupCounter;
	private Integer				mGroupParentLineNo;
	private String				mGroupRange;
	private String				mGroupCondition;

	public DataflowGroup() {

	}

	/**
	 * Short form that leaves the parent line number and the group condition null.
	 */
	public DataflowGroup(final String aCounter, final String aVersion,
			final Integer aLineNo, final int aGroupCounter,
			final String aGroupRange) {
		super();
		this.mCounter = aCounter;
		this.mVersion = aVersion;
		this.mLineNo = aLineNo;
		this.mGroupCounter = aGroupCounter;
		this.mGroupRange = aGroupRange;
	}

	public DataflowGroup(final String aCounter, final String aVersion,
			final Integer aLineNo, final int aGroupCounter,
			final Integer aGroupParentLineNo, final String aGroupRange,
			final String aGroupCondition) {
		super();
		this.mCounter = aCounter;
		this.mVersion = aVersion;
		this.mLineNo = aLineNo;
		this.mGroupCounter = aGroupCounter;
		this.mGroupParentLineNo = aGroupParentLineNo;
		this.mGroupRange = aGroupRange;
		this.mGroupCondition = aGroupCondition;
	}

	@Id
	@Column(name = "FLOWCOUNTER", length = 5, nullable = true)
	public String getCounter() {
		return mCounter;
	}

	@Id
	@Column(name = "FLOWVERSIONNUMBER", length = 3, nullable = true)
	public String getVersion() {
		return mVersion;
	}

	@Id
	@Type(type = "IntAsMultipliedDoubleType")
	@Column(name = "FLOWLINENO", nullable = true)
	public Integer getLineNo() {
		return mLineNo;
	}

	@Column(name = "GROUPCOUNTER", nullable = true)
	public int getGroupCounter() {
		return mGroupCounter;
	}

	/**
	 * Read and written through the same custom type as the line number, so the two values compare
	 * on the same scale.
	 */
	@Type(type = "IntAsMultipliedDoubleType")
	@Column(name = "GROUPPARENTLINENO", nullable = true)
	public Integer getGroupParentLineNo() {
		return mGroupParentLineNo;
	}

	@Column(name = "GROUPRANGE", length = 40, nullable = true)
	public String getGroupRange() {
		return mGroupRange;
	}

	@Column(name = "GROUPCONDITION", length = 60, nullable = true)
	public String getGroupCondition() {
		return mGroupCondition;
	}

	public void setCounter(final String aCounter) {
		this.mCounter = aCounter;
	}

	public void setVersion(final String aVersion) {
		this.mVersion = aVersion;
	}

	public void setLineNo(final Integer aLineNo) {
		this.mLineNo = aLineNo;
	}

	public void setGroupCounter(final int aGroupCounter) {
		this.mGroupCounter = aGroupCounter;
	}

	public void setGroupParentLineNo(final Integer aGroupParentLineNo) {
		this.mGroupParentLineNo = aGroupParentLineNo;
	}

	public void setGroupRange(final String aGroupRange) {
		this.mGroupRange = aGroupRange;
	}

	public void setGroupCondition(final String aGroupCondition) {
		this.mGroupCondition = aGroupCondition;
	}

	/**
	 * Two groups are equal when counter, version and line number all match, so a flow's set holds
	 * at most one group per line; the identity check comes before the null check.
	 */
	@Override
	public boolean equals(final Object aOther) {
		if (this == aOther) {
			return true;
		}
		if (aOther == null) {
			return false;
		}

		if (!(aOther instanceof DataflowGroup)) {
			return false;
		}

		final DataflowGroup other = (DataflowGroup) aOther;

		return this.equality(this.getCounter(), other.getCounter())
				&& this.equality(this.getVersion(), other.getVersion())
				&& this.equality(this.getLineNo(), other.getLineNo());
	}

	@Override
	public int hashCode() {
		// Combines the same three key parts that equals compares, keeping hashing consistent with
		// equality.
		return this.generateHashcode(17, 37, this.getCounter(),
				this.getVersion(), this.getLineNo());
	}
}
