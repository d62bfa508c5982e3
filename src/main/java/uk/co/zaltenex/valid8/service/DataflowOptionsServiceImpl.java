/*
 * Options service over DataflowOptionsDao. Each single-option method makes its own DAO lookup
 * through getDataflowOptions. When a flow and version has no stored options, the booleans fall
 * back to false and the count calculation falls back to STANDARD. The DAO must be set through
 * setDataflowOptionsDao before any call.
 */
package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.dao.DataflowOptionsDao;
import uk.co.zaltenex.valid8.domain.DataflowOptions;
import uk.co.zaltenex.valid8.domain.FlowCountCalculation;

public class DataflowOptionsServiceImpl implements DataflowOptionsService {

	private DataflowOptionsDao mDataflowOptionsDao;

	@Override
	public DataflowOptions getDataflowOptions(final String aFlow, final String aVersion) {
		return mDataflowOptionsDao.getDataflowOptions(aFlow, aVersion);
	}

	@Override
	public boolean allowMixedSiblings(final String aFlow, final String aVersion) {
		DataflowOptions options = getDataflowOptions(aFlow, aVersion);
		// With no stored options for this flow and version, mixed siblings are not allowed.
		if (options == null) {
			return false;
		}
		return options.getAllowMixedSiblings();
	}

	@Override
	public boolean allowLeadingZeros(final String aFlow, final String aVersion) {
		DataflowOptions options = getDataflowOptions(aFlow, aVersion);
		// Same fallback: with no stored options, leading zeros are not allowed.
		if (options == null) {
			return false;
		}
		return options.getAllowLeadingZeros();
	}
	@Override
	public FlowCountCalculation getFlowCountCalculation(final String aFlow, final String aVersion) {
		DataflowOptions options = getDataflowOptions(aFlow, aVersion);
		if (options == null) {
			// With no stored options, the STANDARD calculation is used.
			return FlowCountCalculation.STANDARD;
		}
		return options.getFlowCountCalculation();
	}
	public void setDataflowOptionsDao(final DataflowOptionsDao aDataflowOptionsDao) {
		mDataflowOptionsDao = aDataflowOptionsDao;
	}

}
