package uk.co.zaltenex.valid8.service;

import java.util.List;

import uk.co.zaltenex.valid8.domain.FlowRequirement;

/**
 * Service for accessing {@link FlowRequirement} objects.
 */
public interface FlowRequirementService {

    /**
     * Retrieves the {@link FlowRequirement}'s associated with the specified flow.
     *
     * @param aFlow The flow to get the requirements for.
     * @param aVersion The version of the flow to get the requirements for.
     *
     * @return A list of requirements.
     *
     * @see FlowRequirementDao#getFlowRequirements(String, String)
     */
    List<FlowRequirement> getFlowRequirement(String aFlow, String aVersion);
}
