package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.dtc.DtcVariant;
import uk.co.zaltenex.valid8.parser.CheckSum;

/**
 * Subclasses supply the four calculators; this class only picks one by variant.
 */
public abstract class DtcCheckSumFactoryImpl implements DtcCheckSumFactory {

    /**
     * Switches between different calculation type dependent on the DTC variant
     * 
     * @param aVariant
     * 
     * @return Checksum calculator for the variant
     */
    @Override
    public CheckSum getCheckSum(DtcVariant aVariant) {
        switch (aVariant) {
        case VARIABLE:
            return getVariableCheckSum();
        case FIXED:
            return getFixedCheckSum();
        case POOL:
            return getPoolCheckSum();
        // Any variant not listed above, POOL_TRANSFER included, gets the pool transfer calculator.
        // A null variant makes the switch throw NullPointerException.
        default:
            return getPoolTransferCheckSum();
        }
    }

    /**
     * Get the VariableCheckSum checksum implementation
     */
    public abstract CheckSum getVariableCheckSum();

    /**
     * Get the FixedCheckSum checksum implementation
     */
    public abstract CheckSum getFixedCheckSum();

    /**
     * Get the PoolCheckSum checksum Implementation
     */
    public abstract CheckSum getPoolCheckSum();

    /**
     * Get the PoolTransferCheckSum checksum Implementation
     */
    public abstract CheckSum getPoolTransferCheckSum();
}
