package uk.co.zaltenex.valid8.parser.gas;

import uk.co.zaltenex.valid8.parser.LightweightScrollableDatasetImpl;

/** Lightweight scrollable dataset for gas files.
 *
 */
public class GasScrollableDataset extends LightweightScrollableDatasetImpl {

	/** For gas files, do not remove any format specifiers. */
	@Override
	protected String removeFormat(String aItemName) {
		// Item names pass through unchanged, so lookups must match them exactly as written.
		return aItemName;
	}

}
