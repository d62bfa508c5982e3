/*
 * DataflowDao-backed lookup, where the flag picks between the DAO's full list and its active list.
 */
package uk.co.zaltenex.valid8.service;

import java.util.List;

import uk.co.zaltenex.valid8.dao.DataflowDao;
import uk.co.zaltenex.valid8.domain.Dataflow;

public class DataflowServiceImpl implements DataflowService {

	private DataflowDao mDataflowDao;

	public void setDataflowDao(final DataflowDao aDataflowDao) {
		mDataflowDao = aDataflowDao;
	}

	@Override
	public Dataflow getDataflow(final String aFlow, final String aVersion) {
		return mDataflowDao.getDataflow(aFlow, aVersion);
	}

	@Override
	public List<Dataflow> getDataflows(final boolean aIncludeDeleted) {
		// true returns the DAO's full list; false returns only the DAO's active list.
		if (aIncludeDeleted) {
			return mDataflowDao.getAllDataflows();
		}
		return mDataflowDao.getActiveDataflows();
	}

}
