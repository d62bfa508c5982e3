/*
 * Builds a selector with the two items false and true. The chosen index maps through VALUES to the
 * boolean held in mTrueOrFalse, and changed is called only when that value actually flips.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import org.springframework.beans.factory.InitializingBean;

public class TrueFalseSelector extends SelectorPanel implements InitializingBean {

	private static final long serialVersionUID = 5758814423051754709L;

	private boolean mTrueOrFalse;
	

	/**
	 * Index 0 is false and index 1 is true, matching the order in which the items are added, so a
	 * selector index can be looked up here directly.
	 */
	private static final boolean[] VALUES = new boolean[]{false,true};
	
	public boolean getTrueOrFalse() {
		return mTrueOrFalse;
	}

	public void setTrueOrFalse(boolean aTrueOrFalse) {
		mTrueOrFalse = aTrueOrFalse;
	}

	public void afterPropertiesSet() throws Exception {
		
		super.afterPropertiesSet();

		setTitle("Deleted?");
		setDescription("Include deleted flows?");
		
		setBorder(new TitledBorder("Deleted?"));
		
		setDescLab(new JLabel("Include deleted flows?"));
		
		int max = VALUES.length;
		for (int loop = 0; loop < max; loop++) {
			getSelector().addItem(Boolean.toString(VALUES[loop]));
		}

		getSelector().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent aEvent){
				int index = getSelector().getSelectedIndex();
				// Reselecting the value already held does nothing, but picking true while false is
				// held stores true and calls changed(1).
				if(mTrueOrFalse != VALUES[index]){
					mTrueOrFalse = VALUES[index];
					changed(index);
				}
			}
		});

		add(getDescLab(),getConstraints(0,0,GridBagConstraints.EAST));
		add(getSelector(),getConstraints(1,0,GridBagConstraints.WEST));
		
		// The listener is added after the items, so the automatic first selection fires no change;
		// this line shows any value from setTrueOrFalse in the selector.
		getSelector().setSelectedIndex(mTrueOrFalse ? 1 : 0);
		
	}

}
