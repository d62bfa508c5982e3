package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.dao.ParticipantRoleDao;

/**
 * Implementation of the {@link ParticipantRoleService} interface.
 */
public class ParticipantRoleServiceImpl implements ParticipantRoleService {

    private ParticipantRoleDao mDao;

    /**
     * {@inheritDoc}
     *
     * @see ParticipantRoleDao#getExists(String, String)
     */
    @Override
    public boolean participantHasRole(final String aRole, final String aParticipant) {
        // The DAO takes the participant first and the role second, the reverse of this method's
        // parameters.
        return mDao.getExists(aParticipant, aRole);
    }

    /**
     * Sets the dao for the service.
     *
     * @param aDao The dao for the service.
     */
    public void setDao(final ParticipantRoleDao aDao) {
        mDao = aDao;
    }
}
