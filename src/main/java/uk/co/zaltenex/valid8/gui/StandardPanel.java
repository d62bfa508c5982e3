/*
 * Provides a JPanel with its own GridBagLayout and one-pixel insets, two constraint factories for
 * placing components, and message lookup through the injected message manager. The message manager
 * must be set before getMsg is used.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;

public class StandardPanel extends JPanel implements MessageManagerAware {

	private static final long serialVersionUID = 7471524785764905586L;

	private MessageManager mMessageManager;

	private GridBagLayout mPanelLayout = new GridBagLayout();
	private Insets mPanelInset = new Insets(1, 1, 1, 1);

	public StandardPanel() {
		super();
		setLayout(mPanelLayout);
	}

	/**
	 * Places a component at any cell, anchored to the west (left) of that cell.
	 */
	protected GridBagConstraints getConstraints(int aX, int aY) {
		return new GridBagConstraints(aX, aY, 1, 1, 1, 1,
				GridBagConstraints.WEST, GridBagConstraints.NONE, mPanelInset,
				0, 0);
	}

	/**
	 * Places a component in the given column of row 0, anchored to the east (right) of its cell.
	 */
	protected GridBagConstraints getConstraints(int aColumn) {
		return new GridBagConstraints(aColumn, 0, 1, 1, 1, 1,
				GridBagConstraints.EAST, GridBagConstraints.NONE, mPanelInset,
				0, 0);
	}

	@Override
	public void setMessageManager(MessageManager aMessageManager) {
		mMessageManager = aMessageManager;
	}

	public String getMsg(String aMessageId, Object... aParams) {
		return mMessageManager.getMessage(aMessageId, aParams);
	}

	public Insets getPanelInset() {
		return mPanelInset;
	}

	public GridBagLayout getPanelLayout() {
		return mPanelLayout;
	}
}
