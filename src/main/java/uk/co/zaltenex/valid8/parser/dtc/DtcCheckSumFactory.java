package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.dtc.DtcVariant;
import uk.co.zaltenex.valid8.parser.CheckSum;

/**
 * Maps a DTC variant to the checksum calculator whose result the footer is checked against.
 */
public interface DtcCheckSumFactory {

    /**
     * Get DtcCheckSum for a particular variant
     * 
     * @param aVariant
     * 
     * @return The CheckSum for the given variant
     */
    public CheckSum getCheckSum(DtcVariant aVariant);

}
