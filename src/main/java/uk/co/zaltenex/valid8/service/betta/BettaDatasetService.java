package uk.co.zaltenex.valid8.service.betta;

import uk.co.zaltenex.valid8.domain.DataflowOptions;
import uk.co.zaltenex.valid8.service.DatasetServiceSkeleton;

/**
 * DatasetService specialisation for BETTA content.
 */
public class BettaDatasetService extends DatasetServiceSkeleton {

    /**
     * BETTA content has no dataflow options, so this method returns an
     * empty instance.
     * @param aFlowCounter The old style flow counter.
     * @param aVersion The version of the dataflow we want.
     * @return An empty DataflowOptions instance.
     */
    @Override
    public DataflowOptions loadDataflowOptions(final String aFlowCounter, final String aVersion) {
        // A new instance on every call and never null, so callers can change the result without
        // affecting later calls.
        return new DataflowOptions();
    }

}
