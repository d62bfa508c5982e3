/*
 * Concrete Betta record type with no members beyond those of RecordSkeleton.
 */
package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.model.RecordSkeleton;

public class BettaRecord extends RecordSkeleton {}
