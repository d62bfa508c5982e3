/*
 * Declares the dtc settings, mostly switches for individual validation checks, on top of the
 * shared settings in CommonProperties; DtcPropertiesImpl answers each one from the Spring
 * Environment.
 */
package uk.co.zaltenex.valid8.config.dtc;

import uk.co.zaltenex.valid8.config.CommonProperties;

/**
 * Property class for the <strong>dtc</strong> collection
 */
public interface DtcProperties extends CommonProperties {

    /**
     * Backed by the key v8.dtc.doLenientFooter, whose name lacks the word Checks.
     */
    public boolean isDoLenientFooterChecks();

    public boolean isDoSoftFooter();

    public boolean isDoTestFlagCheck();

    public boolean isDoPoolChecksumCheck();

    public boolean isDoParticipantRoleCheck();

    public boolean isDoHubRoleCheck();

    public boolean isDoHierarchyCheck();

    public boolean isDoFlowRoleRoleCheck();

    public boolean isStrictValidation();

    public boolean isDoChecksum();

    public boolean isAllowDeletedFlows();
}
