package uk.co.zaltenex.valid8.model;

/**
 * <p>
 * Intended to hold details of the Cross Reference Rules that should be applied to a given data group.
 * </p>
 *
 */
public class Xrr {

    /**
     * Passed to CrossReferenceFactory.getGroupRule to obtain the rule that is run against each
     * record.
     */
    private String mRuleName;

    private String mArguments;

    public String getArguments() {
        return mArguments;
    }

    public void setArguments(String aArguments) {
        mArguments = aArguments;
    }

    public String getRuleName() {
        return mRuleName;
    }

    public void setRuleName(String aRuleName) {
        mRuleName = aRuleName;
    }
}
