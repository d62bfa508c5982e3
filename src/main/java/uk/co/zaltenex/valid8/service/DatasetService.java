/*
 * Builds the Dataset model for a given flow counter and version.
 */
package uk.co.zaltenex.valid8.service;

import uk.co.zaltenex.valid8.model.Dataset;

public interface DatasetService {

	Dataset getDataset(String aFlowCounter, String aVersion);

}
