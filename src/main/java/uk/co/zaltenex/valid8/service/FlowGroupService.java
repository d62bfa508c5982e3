package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.domain.FlowGroup;

/**
 * Service for accessing {@link FlowGroup} objects.
 */
public interface FlowGroupService {

    /**
     * Gets the {@link FlowGroup} for the given flow.
     *
     * @param aFlow The flow to get the group data for.
     * @param aVersion The version of the flow.
     *
     * @return The {@link FlowGroup} object.
     */
    FlowGroup getFlowGroup(String aFlow, String aVersion);
}
