package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.parser.ValidationOptions;

/**
 * Additional validation option flags for the DTC data extractor.
 */
public interface DtcValidationOptions
    extends ValidationOptions {

    /**
     * Performs a soft match on a flow count that exceeds the maximum
     * threshold.
     * @return Whether the flag was set.
     */
    boolean getDoSoftFooterFlowCountCheck();

    /**
     * Allows {@link DtcCheckSum} values to include the delimiter on the final
     * line. In this case it appears 1 CHAR instead of 1 CHAR + 1 CHAR(Carriage
     * return)
     * @return Whether the flag was set.
     */
    boolean getDoLenientFooterChecks();


    /**
     * @return the doPoolchecksum
     */
    boolean getDoPoolchecksum();

    /**
     * @return the doHierarchyCheck
     */
    boolean getDoHierarchyCheck();

    /**
     * @return the doTestFlagCheck
     */
    boolean getDoTestFlagCheck();


    /**
     * @return the doHubRoleCheck
     */
    boolean getDoHubRoleCheck();


    /**
     * @return the doFlowRoleCheck
     */
    boolean getDoFlowRoleCheck();


    /**
     * @return the doParticipantRoleCheck
     */
    boolean getDoParticipantRoleCheck();
}
