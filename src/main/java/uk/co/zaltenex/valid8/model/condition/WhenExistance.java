/*
 * Tests only whether a group exists, ignoring any item part of the specifier; true when existence
 * matches the required flag.
 */
package uk.co.zaltenex.valid8.model.condition;

public class WhenExistance extends WhenSkeleton {

    private boolean mMustExist;

    public WhenExistance(String aGroup, boolean aMustExist) {
        super(aGroup);
        mMustExist = aMustExist;
    }

    @Override
    public boolean satisfied(DataProvider aProvider) {
        if (aProvider.getGroupExists(getGroup())) return mMustExist;
        return !mMustExist;
    }
}
