/*
 * Declares a read-only, transactional lookup of dataflow options by flow counter and version.
 */
package uk.co.zaltenex.valid8.dao;

import org.springframework.transaction.annotation.Transactional;

import uk.co.zaltenex.valid8.domain.DataflowOptions;

public interface DataflowOptionsDao {


    @Transactional(readOnly = true)
    public DataflowOptions getDataflowOptions(String aFlowCounter,String aVersion);


}
