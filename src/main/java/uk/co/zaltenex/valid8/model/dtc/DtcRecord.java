package uk.co.zaltenex.valid8.model.dtc;

import uk.co.zaltenex.valid8.model.RecordSkeleton;

/**
 * 
 * <p>
 * Skeleton of Valid8 implementation of a record.
 * In general this class should not need to be extended.
 * </p>
 * 
 *
 */
public class DtcRecord extends RecordSkeleton
{

}
