/*
 * Passes flow requirement lookups straight to a FlowRequirementDao, which must be injected through
 * the setter before any lookup, since the field starts out null.
 */
package uk.co.zaltenex.valid8.service;

import java.util.List;

import uk.co.zaltenex.valid8.dao.FlowRequirementDao;
import uk.co.zaltenex.valid8.domain.FlowRequirement;

/**
 * Implementation of the {@link FlowRequirementService} interface.
 */
public class FlowRequirementServiceImpl implements FlowRequirementService {

    private FlowRequirementDao mFlowRequirementDao;

    /**
     * @param aFlowRequirementDao the mFlowRequirementDao to set
     */
    public void setFlowRequirementDao(FlowRequirementDao aFlowRequirementDao) {
        mFlowRequirementDao = aFlowRequirementDao;
    }

    /** {@inheritDoc} */
    @Override
    public List<FlowRequirement> getFlowRequirement(final String aFlow, final String aVersion) {
        // The flow and version go through unchanged, and the DAO's list is returned without
        // filtering or copying.
        return mFlowRequirementDao.getFlowRequirements(aFlow, aVersion);
    }
}
