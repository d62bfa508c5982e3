package uk.co.zaltenex.valid8.gui.betta;

import uk.co.zaltenex.valid8.parser.betta.BettaValidationOptions;

/**
 * Flow validation options for BETTA domain.
 *
 */
public class ConfigurableBettaValidationOptions implements BettaValidationOptions {

    /**
     * Every flag is false until it is set. BettaPanel sets all four, and strict number validation
     * is always set to true there.
     */
    private boolean mDoChecksum;
    private boolean mDoHubRoleCheck;
    private boolean mDoParticipantRoleCheck;

    /** boolean to indicate whether a strict or relaxed check of numbers should be made. */
    private boolean mDoStrictNumberValidation;

    @Override
    public boolean getDoHubRoleCheck() {
        return mDoHubRoleCheck;
    }

    @Override
    public boolean getDoParticipantRoleCheck() {
        return mDoParticipantRoleCheck;
    }

    @Override
    public boolean getDoChecksum() {
        return mDoChecksum;
    }

    @Override
    public boolean getDoStrictNumberValidation() {
        // The getters return the stored flags as they are, with nothing derived from them.
        return mDoStrictNumberValidation;
    }

    /**
     * mDoChecksum.
     * @param aDoChecksum the mDoChecksum to set
     */
    public void setDoChecksum(final boolean aDoChecksum) {
        mDoChecksum = aDoChecksum;
    }

    /**
     * mDoHubRoleCheck.
     * @param aDoHubRoleCheck the mDoHubRoleCheck to set
     */
    public void setDoHubRoleCheck(final boolean aDoHubRoleCheck) {
        mDoHubRoleCheck = aDoHubRoleCheck;
    }

    /**
     * mDoParticipantRoleCheck.
     * @param aDoParticipantRoleCheck the mDoParticipantRoleCheck to set
     */
    public void setDoParticipantRoleCheck(final boolean aDoParticipantRoleCheck) {
        mDoParticipantRoleCheck = aDoParticipantRoleCheck;
    }

    /**
     * mDoStrictNumberValidation.
     * @param aDoStrictNumberValidation the mDoStrictNumberValidation to set
     */
    public void setDoStrictNumberValidation(final boolean aDoStrictNumberValidation) {
        mDoStrictNumberValidation = aDoStrictNumberValidation;
    }
}
