/*
 * Gas record type with no behaviour beyond RecordSkeleton's.
 */
package uk.co.zaltenex.valid8.model.gas;

import uk.co.zaltenex.valid8.model.RecordSkeleton;

public class GasRecord extends RecordSkeleton
{}
