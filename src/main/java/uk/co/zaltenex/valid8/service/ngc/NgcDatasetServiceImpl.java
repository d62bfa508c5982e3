/*
 * Answers every dataflow options request with a new default-constructed DataflowOptions, whatever
 * the flow counter and version, so no stored options are ever read.
 */
package uk.co.zaltenex.valid8.service.ngc;

import uk.co.zaltenex.valid8.domain.DataflowOptions;
import uk.co.zaltenex.valid8.service.DatasetServiceSkeleton;

public class NgcDatasetServiceImpl extends DatasetServiceSkeleton {

	/**
	 * @see uk.co.zaltenex.valid8.service.DatasetServiceSkeleton#loadDataflowOptions(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public DataflowOptions loadDataflowOptions(String aFlowCounter, String aVersion) {
		return new DataflowOptions();
	}
}
