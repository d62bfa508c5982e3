/*
 * Holds the DTC validation switches: a caller sets each flag through its setter, and the parser
 * reads it back through the matching DtcValidationOptions getter. Every flag starts false, so a
 * switch that is never set leaves its check off. Some getter and setter names differ from each
 * other or from the field, so those pairings are noted on the fields.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import uk.co.zaltenex.valid8.parser.dtc.DtcValidationOptions;

public class ConfigurableDtcValidationOptions implements DtcValidationOptions {
	private boolean mDoSoftFooterFlowCountCheck;
	/**
	 * Returned by getDoChecksum and written by setDoCheckSum, whose capital S differs from the
	 * getter.
	 */
	private boolean mDoCheckSum;
	/**
	 * Returned by getDoPoolchecksum, spelled with a lower-case c, and written by
	 * setDoPoolChecksum.
	 */
	private boolean mDoPoolChecksum;
	private boolean mDoStrictNumberValidation;
	private boolean mDoHierarchyCheck;
	private boolean mDoHubRoleCheck;
	/**
	 * Returned by getDoLenientFooterChecks and written by setDoLenientFooter.
	 */
	private boolean mDoLenientFooter;
	private boolean mDoTestFlagCheck;
	private boolean mDoParticipantRoleCheck;
	/**
	 * Returned by getDoFlowRoleCheck and written by setDoDtcFlowRoleCheck; the getter and setter
	 * names do not match each other.
	 */
	private boolean mDoDtcFlowRoleCheck;
	
	@Override
	public boolean getDoChecksum() {
		return mDoCheckSum;
	}
	
	@Override
	public boolean getDoStrictNumberValidation() {
		return mDoStrictNumberValidation;
	}

	@Override
	public boolean getDoFlowRoleCheck() {
		return mDoDtcFlowRoleCheck;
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
	public boolean getDoLenientFooterChecks() {
		return mDoLenientFooter;
	}

	@Override
	public boolean getDoParticipantRoleCheck() {
		return mDoParticipantRoleCheck;
	}

	@Override
	public boolean getDoPoolchecksum() {
		return mDoPoolChecksum;
	}

	@Override
	public boolean getDoTestFlagCheck() {
		return mDoTestFlagCheck;
	}
	
	public void setDoCheckSum(boolean aDoCheckSum) {
		this.mDoCheckSum = aDoCheckSum;
	}

	public void setDoPoolChecksum(boolean aDoPoolChecksum) {
		this.mDoPoolChecksum = aDoPoolChecksum;
	}

	public void setDoLenientFooter(boolean aDoLenientFooter) {
		this.mDoLenientFooter = aDoLenientFooter;
	}

	public void setDoStrictNumberValidation(final boolean aDoStrictNumberValidation) {
		mDoStrictNumberValidation = aDoStrictNumberValidation;
	}

	public void setDoHierarchyCheck(boolean aDoHierarchyCheck) {
		this.mDoHierarchyCheck = aDoHierarchyCheck;
	}

	public void setDoHubRoleCheck(boolean aDoHubRoleCheck) {
		this.mDoHubRoleCheck = aDoHubRoleCheck;
	}

	public void setDoTestFlagCheck(boolean aDoTestFlagCheck) {
		this.mDoTestFlagCheck = aDoTestFlagCheck;
	}

	public void setDoParticipantRoleCheck(boolean aDoParticipantRoleCheck) {
		this.mDoParticipantRoleCheck = aDoParticipantRoleCheck;
	}

	public void setDoDtcFlowRoleCheck(boolean aDoDtcFlowRoleCheck) {
		this.mDoDtcFlowRoleCheck = aDoDtcFlowRoleCheck;
	}

	@Override
	public boolean getDoSoftFooterFlowCountCheck() {
		return mDoSoftFooterFlowCountCheck;
	}

	public void setDoSoftFooterFlowCountCheck(final boolean aDoSoftFooterFlowCountCheck) {
		mDoSoftFooterFlowCountCheck = aDoSoftFooterFlowCountCheck;
	}
}
