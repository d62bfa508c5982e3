package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.domain.FlowAlias;

/**
 * Service for accessing {@link FlowAlias} objects.
 */
public interface FlowAliasService {

    /**
     * Gets the {@link FlowAlias} for the given aliased flow.
     *
     * @param aFlow The flow to find the alias for.
     * @param aVersion The version of the aliased flow.
     * @param aExtension The extension used in the alias.
     *
     * @return The {@link FlowAlias}.
     *
     * @see FlowAliasDao#getFlowAlias(String, String, String)
     */
    FlowAlias getFlowAlias(String aFlow, String aVersion, String aExtension);
}
