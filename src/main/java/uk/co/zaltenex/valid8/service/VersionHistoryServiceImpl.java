package uk.co.zaltenex.valid8.service;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.dao.VersionHistoryDao;
import uk.co.zaltenex.valid8.domain.VersionHistory;

/**
 * Implementation of the VersionHistoryService interface.
 */
public class VersionHistoryServiceImpl implements VersionHistoryService {

    /** Reference to the data access object for version history. */
    private VersionHistoryDao mVersionHistoryDao;

    /**
     * Set the DAO for version history access.
     * @param aVersionHistoryDao The DAO for retrieving version history.
     */
    public void setVersionHistoryDao(final VersionHistoryDao aVersionHistoryDao) {
        // Must be set before any lookup, because every method below uses this field without a null
        // check.
        this.mVersionHistoryDao = aVersionHistoryDao;
    }

    /** {@inheritDoc} */
    @Override
    @Transactional(propagation = Propagation.REQUIRED)
    public List<VersionHistory> getHistoryForFlow(final String aFlow) {
        // REQUIRED joins the caller's transaction when one is open and otherwise starts one, so
        // the DAO read always runs inside a transaction.
        return mVersionHistoryDao.getFlowVersionHistory(aFlow);
    }

    /** {@inheritDoc} */
    @Override
    @Transactional(propagation = Propagation.REQUIRED)
    public List<VersionHistory> getHistoryForItem(final String aItem) {
        return mVersionHistoryDao.getItemVersionHistory(aItem);
    }

    /** {@inheritDoc} */
    @Override
    @Transactional(propagation = Propagation.REQUIRED)
    public Double getCatalogeVersion() {
        return mVersionHistoryDao.getLatestVersionHistory();
    }

}
