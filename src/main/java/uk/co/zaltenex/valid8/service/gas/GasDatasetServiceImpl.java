/*
 * Looks up dataflow options for a flow counter and version through an injected DAO, and returns a
 * default-constructed options object in place of null.
 */
package uk.co.zaltenex.valid8.service.gas;

import uk.co.zaltenex.valid8.dao.DataflowOptionsDao;
import uk.co.zaltenex.valid8.domain.DataflowOptions;
import uk.co.zaltenex.valid8.service.DatasetServiceSkeleton;

public class GasDatasetServiceImpl extends DatasetServiceSkeleton {

	/**
	 * Set only through setDataflowOptionsDao; loadDataflowOptions dereferences it, so it must be
	 * injected before the first lookup.
	 */
	private DataflowOptionsDao mDataflowOptionsDao;

	/**
	 * @see uk.co.zaltenex.valid8.service.DatasetServiceSkeleton#loadDataflowOptions(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public DataflowOptions loadDataflowOptions(String aFlowCounter, String aVersion) {
		DataflowOptions dataflowOptions = mDataflowOptionsDao.getDataflowOptions(aFlowCounter, aVersion);
		// A missing record yields empty default options, so callers never get null from this
		// method.
		if (dataflowOptions == null) {
			return new DataflowOptions();
		}
		return dataflowOptions;
	}

	/**
	 * Injects the data flow Options DAO
	 *
	 * @param aDataflowOptionsDao the dataflowOptionsDao to set
	 */
	public void setDataflowOptionsDao(DataflowOptionsDao aDataflowOptionsDao) {
		mDataflowOptionsDao = aDataflowOptionsDao;
	}
}
