package uk.co.zaltenex.valid8.parser.betta;

/**
 * Default validation options for Betta.
 */
public class BettaDefaultValidationOptions implements BettaValidationOptions {
    /** Should we do a checksum? */
    private boolean mDoChecksum;

    /**
    * @see uk.co.zaltenex.valid8.parser.betta.BettaValidationOptions#getDoStrictNumberValidation()
    */
    public boolean getDoStrictNumberValidation() {
        // Strict number validation, hub role checks and participant role checks are always on.
        // Only the checksum check can be switched, and it is off by default.
        return true;
    }

    /**
    * @return true if the parser should do a checksum
    */
    public boolean getDoChecksum() {
        return mDoChecksum;
    }

    /**
     * @param aDoChecksum true if the parser should do a checksum
     */
    public void setDoChecksum(boolean aDoChecksum) {
        mDoChecksum = aDoChecksum;
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.betta.BettaValidationOptions#getDoHubRoleCheck()
     */
    public boolean getDoHubRoleCheck() {
        return true;
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.betta.BettaValidationOptions#getDoParticipantRoleCheck()
     */
    public boolean getDoParticipantRoleCheck() {
        return true;
    }

}
