/*
 * Options panel that adds one lenient-footer check box, unticked by default, to the shared
 * options. loadUpOptions must run before displayOptions or getValidationOptions, because the box
 * is created there. Each getter returns a new options object built from the current widget states.
 */
package uk.co.zaltenex.valid8.gui.gas;

import javax.swing.JCheckBox;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.gui.OptionsPanel;
import uk.co.zaltenex.valid8.parser.BuildOptions;
import uk.co.zaltenex.valid8.parser.ValidationOptions;

/**
 * Extends base panel to add gas specific options
 */
public class GasPanel extends OptionsPanel implements InitializingBean {	
	private static final long serialVersionUID = -1707234709476562703L;

	private JCheckBox mLenientFooter;

	public GasPanel() {
		super();
	}

	@Override
	public ValidationOptions getValidationOptions() {
		ConfigurableGasValidationOptions options = new ConfigurableGasValidationOptions();
		options.setDoLenientFooter(mLenientFooter.isSelected());
		return options;
	}

	@Override
	public BuildOptions getBuildOptions() {
		ConfigurableGasBuildOptions options = new ConfigurableGasBuildOptions();
		options.setGenerateXml(getGenerateXml().isSelected());
		return options;
	}

	@Override
	public void loadUpOptions() {
		super.loadUpOptions();
		mLenientFooter = new JCheckBox(getMsg("v8.gui.caption.lenientFooter"));
	}

	@Override
	public int displayOptions() {
		int row = super.displayOptions();
		// The box takes the first row after the base panel's rows, and the next free row is
		// returned.
		add(mLenientFooter, getConstraints(0, row++));
		return row;
	}
}
