package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.dao.HubRoleDao;

/**
 * Implementation of the {@link HubRoleService} interface.
 */
public class HubRoleServiceImpl implements HubRoleService {

    private HubRoleDao mHubRoleDao;

    /**
     * Determines if a participant has the given hub role.
     *
     * @param aRole The role in question.
     * @param aParticipant The company to check for the role.
     *
     * @return <code>true</code> if the participant has the role; <code>false</code> otherwise.
     *
     * @see uk.co.zaltenex.valid8.dao.HubRoleDao
     */
    @Override
    public boolean participantHasRole(final String aRole, final String aParticipant) {
        // The DAO takes the participant first and the role second, which is the reverse of this
        // method's parameters.
        return mHubRoleDao.getExists(aParticipant, aRole);
    }

    /** @param aHubRoleDao the hubRoleDao to set */
    public void setHubRoleDao(HubRoleDao aHubRoleDao) {
        mHubRoleDao = aHubRoleDao;
    }
}
