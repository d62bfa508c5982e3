package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.dao.FlowGroupDao;
import uk.co.zaltenex.valid8.domain.FlowGroup;

/**
 * Implementation of the {@link FlowGroupService} interface.
 */
public class FlowGroupServiceImpl implements FlowGroupService {

    private FlowGroupDao mFlowGroupDao;

    /**
     * Gets the {@link FlowGroup} for the given flow from the database.
     *
     * @param aFlow The flow to get the group data for.
     * @param aVersion The version of the flow.
     *
     * @return The {@link FlowGroup} object.
     */
    @Override
    public FlowGroup getFlowGroup(final String aFlow, final String aVersion) {
        // This delegates directly to the DAO with the flow name and version unchanged, and there
        // is no caching.
        return mFlowGroupDao.getFlowGroup(aFlow, aVersion);
    }

    /**
     * Sets the {@link FlowGroupDao} instance.
     *
     * @param aFlowGroupDao the {@link FlowGroupDao} instance to set.
     */
    public void setFlowGroupDao(final FlowGroupDao aFlowGroupDao) {
        mFlowGroupDao = aFlowGroupDao;
    }
}
