/*
 * Pairs a hierarchy level with a relationship, and orders proximities by level first and
 * relationship second.
 */
package uk.co.zaltenex.valid8.model;

/**
 * Carries where in the hierarchy a group is.
 */
public class Proximity implements Comparable<Proximity> {
	private Integer mLevel;
	private Relationship mRelationship;

	public Proximity(Integer pLevel, Relationship pRelationship) {
		mLevel = pLevel;
		mRelationship = pRelationship;
	}

	public Integer getLevel() {
		return mLevel;
	}

	public void setLevel(Integer pLevel) {
		mLevel = pLevel;
	}

	public Relationship getRelationship() {
		return mRelationship;
	}

	public void setRelationship(Relationship pRelationship) {
		mRelationship = pRelationship;
	}

	@Override
	public int compareTo(Proximity pProximity) {
		// A null level on either side makes this throw. On equal levels, the relationship's own
		// ordering decides.
		int levels = mLevel.compareTo(pProximity.getLevel());
		if (levels == 0) {
			return mRelationship.compareTo(pProximity.getRelationship());
		}
		return levels;
	}

	@Override
	public String toString() {
		return mRelationship.toString() + " at level " + mLevel.toString();
	}
}
