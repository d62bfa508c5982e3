package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.dao.FlowAliasDao;
import uk.co.zaltenex.valid8.domain.FlowAlias;

/**
 * Implementation of the {@link FlowAliasService} interface.
 */
public class FlowAliasServiceImpl implements FlowAliasService {

    private FlowAliasDao mFlowAliasDao;

    /** {@inheritDoc} */
    @Override
    public FlowAlias getFlowAlias(final String aFlow, final String aVersion, final String aExtension) {
        // No caching is done here; every call goes to the DAO.
        return mFlowAliasDao.getFlowAlias(aFlow, aVersion, aExtension);
    }

    /**
     * Sets the Dao to use for retrieving aliases from the database.
     *
     * @param aFlowAliasDao The Dao to use.
     */
    public void setFlowAliasDao(final FlowAliasDao aFlowAliasDao) {
        mFlowAliasDao = aFlowAliasDao;
    }
}
