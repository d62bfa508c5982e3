package uk.co.zaltenex.valid8.parser.betta;

import uk.co.zaltenex.valid8.parser.ValidationOptions;

/**
 * Interface for controlling specific validation settings for a file.
 */
public interface BettaValidationOptions extends ValidationOptions {
    /**
     * Switches that turn the participant and hub role checks on or off for a file.
     */
    public boolean getDoParticipantRoleCheck();

    public boolean getDoHubRoleCheck();
}
