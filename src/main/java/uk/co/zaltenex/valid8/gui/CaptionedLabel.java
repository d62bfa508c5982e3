package uk.co.zaltenex.valid8.gui;

import javax.swing.JLabel;

/**
 * A panel with a caption (static) followed by a value (label).
 */
public class CaptionedLabel extends StandardPanel {

	
	// Constants -------------------------------------------------------------
    private static final long serialVersionUID = 7784158362197333502L;
	
    
    // Members (instance) ----------------------------------------------------
	private JLabel mCaption;
	/**
	 * The caption is fixed; the value label sits in the next column.
	 */
	private JLabel mText;
	
		
	// Constructor -----------------------------------------------------------
	/**
	 * Create the captioned label panel.
	 */
	public CaptionedLabel(String aCaption, String aValue) {
		// Caption goes in column 0 and value in column 1 of the standard panel layout.
		super();
		
		mCaption = new JLabel(aCaption);
		mText = new JLabel(aValue);
		
		add(mCaption, getConstraints(0));
		add(mText, getConstraints(1));
	} // constructor

	
} // class CaptionedLabel
