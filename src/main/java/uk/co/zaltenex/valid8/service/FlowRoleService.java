package uk.co.zaltenex.valid8.service;

/**
 * Service for getting the details about the roles allowed to send/receive a particular flow.
 */
public interface FlowRoleService {

    /**
     * Checks whether the given flow can be sent/received by two participants that perform particular roles.
     *
     * @param aFlow The flow to check for roles.
     * @param aToRole The role of the participant receiving the flow.
     * @param aFromRole The role of the participant sending the flow.
     *
     * @return <code>true</code> if the flow can be sent/received by the roles; <code>false</code> otherwise.
     */
    boolean flowExistsForRoles(String aFlow, String aToRole, String aFromRole);
}
