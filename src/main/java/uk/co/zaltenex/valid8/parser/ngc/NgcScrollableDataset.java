/*
 * Scrollable dataset for NGC flows, adding nothing to LightweightScrollableDatasetImpl.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.parser.LightweightScrollableDatasetImpl;

public class NgcScrollableDataset extends LightweightScrollableDatasetImpl {

}
