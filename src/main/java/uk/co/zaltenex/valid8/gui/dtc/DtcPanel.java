/*
 * Options panel that adds six DTC check boxes to the shared options and turns their states into
 * option objects. loadUpOptions must run before displayOptions or either getter, because it
 * creates the boxes they read. Each getter builds a new object from the boxes' current states, so
 * later clicks do not change options already handed out.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import javax.swing.JCheckBox;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.gui.OptionsPanel;
import uk.co.zaltenex.valid8.parser.BuildOptions;
import uk.co.zaltenex.valid8.parser.ValidationOptions;

/**
 * Extends base panel to add dtc specific options
 */
public class DtcPanel extends OptionsPanel implements InitializingBean {	
	private static final long serialVersionUID = -2343348922502251336L;
	
	private JCheckBox mChecksum;
	private JCheckBox mPoolChecksum;
	private JCheckBox mTestFlag;
	private JCheckBox mHubRole;
	private JCheckBox mParticipantRole;
	private JCheckBox mCheckHierarchy;

	
	public DtcPanel() {
		super();
	}

	@Override
	public ValidationOptions getValidationOptions() {
		ConfigurableDtcValidationOptions options = new ConfigurableDtcValidationOptions();
		options.setDoCheckSum(mChecksum.isSelected());
		options.setDoPoolChecksum(mPoolChecksum.isSelected());
		options.setDoTestFlagCheck(mTestFlag.isSelected());
		// The flow-role box drives setDoDtcFlowRoleCheck, which feeds getDoFlowRoleCheck. The hub
		// role, lenient footer, strict number and soft footer flags are not set here, so they stay
		// false.
		options.setDoDtcFlowRoleCheck(mHubRole.isSelected());
		options.setDoParticipantRoleCheck(mParticipantRole.isSelected());
		options.setDoHierarchyCheck(mCheckHierarchy.isSelected());
		return options;
	}

	@Override
	public BuildOptions getBuildOptions() {
		ConfigurableDtcBuildOptions options = new ConfigurableDtcBuildOptions();
		options.setGenerateXml(getGenerateXml().isSelected());
		return options;
	}

	@Override
	public void loadUpOptions() {
		super.loadUpOptions();
		mChecksum = new JCheckBox(getMsg("v8.gui.caption.checkChecksum"));
		mPoolChecksum = new JCheckBox(getMsg("v8.gui.caption.checkPoolChecksum"));
		mTestFlag = new JCheckBox(getMsg("v8.gui.caption.checkTestFlag"), true);
		// This box sets the flow-role check.
		mHubRole = new JCheckBox(getMsg("v8.gui.caption.checkFlowRole"), true);
		mParticipantRole = new JCheckBox(getMsg("v8.gui.caption.checkParticipants"), true);
		mCheckHierarchy = new JCheckBox(getMsg("v8.gui.caption.checkHierarchy"), true);
	}

	@Override
	public int displayOptions() {
		// Rows continue from where the base panel stopped: if it returns 3, the boxes fill rows 3
		// to 8 and 9 is returned.
		int row = super.displayOptions();
		add(mChecksum, getConstraints(0, row++));
		add(mPoolChecksum, getConstraints(0, row++));
		add(mTestFlag, getConstraints(0, row++));
		add(mHubRole, getConstraints(0, row++));
		add(mParticipantRole, getConstraints(0, row++));
		add(mCheckHierarchy, getConstraints(0, row++));
		return row;
	}
}
