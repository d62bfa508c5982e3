package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.dao.FlowRoleDao;

/**
 * Implementation of the {@link FlowRoleService} interface.
 */
public class FlowRoleServiceImpl implements FlowRoleService {

    private FlowRoleDao mFlowRoleDao;

    /**
     * @param aFlowRoleDao the flowRoleDao to set
     */
    public void setFlowRoleDao(FlowRoleDao aFlowRoleDao) {
        mFlowRoleDao = aFlowRoleDao;
    }

    /** {@inheritDoc} */
    @Override
    public boolean flowExistsForRoles(String aFlow, String aToRole, String aFromRole) {
        // The to and from roles are passed to the DAO in the same order they are received.
        return mFlowRoleDao.getFlowRoleExists(aFlow, aToRole, aFromRole);
    }
}
