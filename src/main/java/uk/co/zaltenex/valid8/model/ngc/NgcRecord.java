/*
 * Concrete record type for NGC flows, adding nothing to the inherited skeleton.
 */
package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.RecordSkeleton;

public class NgcRecord extends RecordSkeleton {
	
}
