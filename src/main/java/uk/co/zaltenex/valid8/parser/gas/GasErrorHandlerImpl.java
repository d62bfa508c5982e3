package uk.co.zaltenex.valid8.parser.gas;

import uk.co.zaltenex.valid8.parser.ErrorHandlerSkeleton;

public class GasErrorHandlerImpl extends ErrorHandlerSkeleton {

	/**
	 * Overrides the base class implementation to use the empty String
	 * when the counter is null.
	 */
	@Override
	public String formatDataItem(String aCounter) {
	    // A null counter becomes the empty string, and any other value is returned unchanged.
	    if(aCounter == null) {
	        return "";
	    } else {
	        return aCounter;
	    }
	}
}
