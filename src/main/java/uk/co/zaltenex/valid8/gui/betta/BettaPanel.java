/*
 * Adds three BETTA check boxes to the common options panel and turns the panel's state into option
 * objects: getValidationOptions reads the check boxes, and getBuildOptions reads the generate-XML
 * box. loadUpOptions must run before displayOptions or either getter, because it creates the boxes
 * they read.
 */
package uk.co.zaltenex.valid8.gui.betta;

import javax.swing.JCheckBox;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.gui.OptionsPanel;
import uk.co.zaltenex.valid8.parser.BuildOptions;
import uk.co.zaltenex.valid8.parser.ValidationOptions;

/**
 * Creates the option panel for the BETTA domain.
 */
public class BettaPanel extends OptionsPanel implements InitializingBean {
    private static final long serialVersionUID = 3425493952230933417L;

    private JCheckBox mChecksum;
    private JCheckBox mHubRole;
    private JCheckBox mParticipantRole;

    @Override
    public ValidationOptions getValidationOptions() {
        // A new object is built on each call, so later changes to the boxes do not alter options
        // already handed to a flow factory.
        final ConfigurableBettaValidationOptions options = new ConfigurableBettaValidationOptions();
        options.setDoHubRoleCheck(mHubRole.isSelected());
        options.setDoParticipantRoleCheck(mParticipantRole.isSelected());
        options.setDoChecksum(mChecksum.isSelected());

        // strict number validation is always enabled
        options.setDoStrictNumberValidation(true);
        return options;
    }

    @Override
    public BuildOptions getBuildOptions() {
        final ConfigurableBettaBuildOptions options = new ConfigurableBettaBuildOptions();
        options.setGenerateXml(getGenerateXml().isSelected());
        return options;
    }

    @Override
    public void loadUpOptions() {
        super.loadUpOptions();

        mChecksum = new JCheckBox(getMsg("v8.gui.caption.checkChecksum"));
        // The two role checks start ticked, while the checksum box starts unticked.
        mHubRole = new JCheckBox(getMsg("v8.gui.caption.checkFlowRole"), true);
        mParticipantRole = new JCheckBox(getMsg("v8.gui.caption.checkParticipants"), true);
    }

    @Override
    public int displayOptions() {
        // Each box takes the next row after those the base panel used, and the returned value is
        // the next free row.
        int row = super.displayOptions();
        add(mChecksum, getConstraints(0, row++));
        add(mHubRole, getConstraints(0, row++));
        add(mParticipantRole, getConstraints(0, row++));
        return row;
    }
}
