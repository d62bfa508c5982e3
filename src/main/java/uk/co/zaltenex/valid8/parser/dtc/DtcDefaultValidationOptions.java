/*
 * Holds mutable DTC validation switches that the flow factory and footer parser read through the
 * DtcValidationOptions getters; each setter overwrites one flag. Every check starts on except the
 * soft footer flow-count check and lenient footer checks, which start off.
 */
package uk.co.zaltenex.valid8.parser.dtc;

public class DtcDefaultValidationOptions implements DtcValidationOptions {

    private boolean mDoSoftFooterFlowCountCheck = false;
    /**
     * When true, the footer parser skips comparing the footer's flow count with the number of
     * flows counted for fixed and variable files.
     */
    private boolean mDoLenientFooterChecks      = false;
    /**
     * Governs the checksum comparison for fixed and variable footers only; pool and pool-transfer
     * footers use mDoPoolChecksumCheck instead. Even when true, a footer with an empty checksum
     * field is not compared.
     */
    private boolean mDoChecksum                 = true;
    private boolean mDoTestFlagCheck            = true;
    private boolean mDoPoolChecksumCheck        = true;
    private boolean mDoParticipantRoleCheck     = true;
    private boolean mDoHubRoleCheck             = true;
    /**
     * The flow factory's checkHierarchy returns this flag, so setting it false turns hierarchy
     * checking off there.
     */
    private boolean mDoHierarchyCheck           = true;
    private boolean mDoFlowRoleRoleCheck        = true;
    private boolean mStrictNumberValidation     = true;

    public void setDoLenientFooterChecks(boolean aDoLenientFooterChecks) {
        mDoLenientFooterChecks = aDoLenientFooterChecks;
    }

    @Override
    public boolean getDoLenientFooterChecks() {
        return mDoLenientFooterChecks;
    }

    @Override
    public boolean getDoChecksum() {
        return mDoChecksum;
    }

    public void setDoChecksum(boolean aDoChecksum) {
        mDoChecksum = aDoChecksum;
    }

    @Override
    public boolean getDoFlowRoleCheck() {
        // Backed by mDoFlowRoleRoleCheck, so the matching setter is setDoFlowRoleRoleCheck, not a
        // name mirroring this getter.
        return mDoFlowRoleRoleCheck;
    }

    @Override
    public boolean getDoHierarchyCheck() {
        return mDoHierarchyCheck;
    }

    @Override
    public boolean getDoHubRoleCheck() {
        return mDoHubRoleCheck;
    }

    @Override
    public boolean getDoParticipantRoleCheck() {
        return mDoParticipantRoleCheck;
    }

    /**
     * Paired with setDoPoolChecksumCheck; only pool and pool-transfer footers consult it.
     */
    @Override
    public boolean getDoPoolchecksum() {
        return mDoPoolChecksumCheck;
    }

    @Override
    public boolean getDoTestFlagCheck() {
        return mDoTestFlagCheck;
    }

    @Override
    public boolean getDoStrictNumberValidation() {
        return mStrictNumberValidation;
    }

    @Override
    public boolean getDoSoftFooterFlowCountCheck() {
        return mDoSoftFooterFlowCountCheck;
    }

    public void setDoSoftFooterFlowCountCheck(boolean aCheck) {
        mDoSoftFooterFlowCountCheck = aCheck;
    }

    public void setDoFlowRoleRoleCheck(boolean aDoFlowRoleRoleCheck) {
        mDoFlowRoleRoleCheck = aDoFlowRoleRoleCheck;
    }

    public void setDoHierarchyCheck(boolean aDoHierarchyCheck) {
        mDoHierarchyCheck = aDoHierarchyCheck;
    }

    public void setDoHubRoleCheck(boolean aDoHubRoleCheck) {
        mDoHubRoleCheck = aDoHubRoleCheck;
    }

    public void setDoParticipantRoleCheck(boolean aDoParticipantRoleCheck) {
        mDoParticipantRoleCheck = aDoParticipantRoleCheck;
    }

    public void setDoPoolChecksumCheck(boolean aDoPoolChecksumCheck) {
        mDoPoolChecksumCheck = aDoPoolChecksumCheck;
    }

    public void setDoTestFlagCheck(boolean aDoTestFlagCheck) {
        mDoTestFlagCheck = aDoTestFlagCheck;
    }

    public void setStrictNumberValidation(boolean aStrictNumberValidation) {
        mStrictNumberValidation = aStrictNumberValidation;
    }
}
