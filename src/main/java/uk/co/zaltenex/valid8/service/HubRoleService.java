package uk.co.zaltenex.valid8.service;

/**
 * Service for interaction with the hub role details.
 */
public interface HubRoleService {

    /**
     * Determines if a participant has the given role.
     *
     * @param aRole The role in question.
     * @param aParticipant The company to check for the role.
     *
     * @return <code>true</code> if the participant has the role; <code>false</code> otherwise.
     */
    boolean participantHasRole(String aRole, String aParticipant);
}
