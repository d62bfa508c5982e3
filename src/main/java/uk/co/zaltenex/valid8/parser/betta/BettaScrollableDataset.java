package uk.co.zaltenex.valid8.parser.betta;

import uk.co.zaltenex.valid8.parser.LightweightScrollableDatasetImpl;

/**
 * Utility to handle scrolling through large datasets
 */
public class BettaScrollableDataset extends LightweightScrollableDatasetImpl {

}
