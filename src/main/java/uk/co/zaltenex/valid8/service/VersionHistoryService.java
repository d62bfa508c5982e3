package uk.co.zaltenex.valid8.service;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.VersionHistory;

/**
 * Service to provide access to the version history.
 */
public interface VersionHistoryService {

    /**
     * Returns all version history entries for the given flow.
     *
     * @param aFlowName The name of the flow to get the version history for.
     *
     * @return A list of VersionHistory entries associated with the name.
     */
    @Transactional(propagation = Propagation.SUPPORTS)
    List<VersionHistory> getHistoryForFlow(final String aFlowName);

    /**
     * Returns all version history entries for the item.
     *
     * @param aCounter The Counterparty ID of the item to get the version history for.
     *
     * @return A list of VersionHistory entries associated with the Counterparty ID.
     */
    @Transactional(propagation = Propagation.SUPPORTS)
    List<VersionHistory> getHistoryForItem(final String aCounter);

    /**
     * Gets the catalogue version number.
     *
     * @return The catalogue version number, or null when no version is recorded.
     */
    @Transactional(propagation = Propagation.SUPPORTS)
    Double getCatalogeVersion();
}
