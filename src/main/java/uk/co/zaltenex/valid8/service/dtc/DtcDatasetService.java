package uk.co.zaltenex.valid8.service.dtc;

import uk.co.zaltenex.valid8.dao.DataflowOptionsDao;
import uk.co.zaltenex.valid8.domain.DataflowOptions;
import uk.co.zaltenex.valid8.service.DatasetServiceSkeleton;

/**
 * DatasetService specialisation for DTC content.
 */
public class DtcDatasetService extends DatasetServiceSkeleton {

    /** DAO for the DataflowOptions table. */
    private DataflowOptionsDao mDataflowOptionsDao;

    /**
     * Use the DAO to load a DataflowOptions instance, falling back to an
     * empty instance when none is found.
     * @param aFlowCounter The old style flow counter.
     * @param aVersion The version of the dataflow we want.
     * @return A DataflowOptions instance.
     */
    @Override
    public DataflowOptions loadDataflowOptions(final String aFlowCounter, final String aVersion) {
        // The DAO may give null when nothing matches the flow counter and version, but this method
        // never returns null.
        DataflowOptions flowOpts = mDataflowOptionsDao.getDataflowOptions(aFlowCounter, aVersion);
        if (flowOpts == null) {
            flowOpts = new DataflowOptions();
        }
        return flowOpts;
    }

    /**
     * Setter to hook up the DAO for the DataflowOptions table.
     * @param aDataflowOptionsDao The DAO for this table.
     */
    public void setDataflowOptionsDao(final DataflowOptionsDao aDataflowOptionsDao) {
        // Injected by DtcServiceRegisterer through the "dataflowOptionsDao" property, and must be
        // set before loadDataflowOptions runs.
        this.mDataflowOptionsDao = aDataflowOptionsDao;
    }

}
