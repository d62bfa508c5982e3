package uk.co.zaltenex.valid8.gui;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A panel with a caption (static) followed by a value (text box).
 */
public class CaptionedTextBox extends StandardPanel {

	
	// Constants -------------------------------------------------------------
    private static final long serialVersionUID = -2730429230766113033L;

    
    // Members (instance) ----------------------------------------------------
	private JLabel mCaption;
	/**
	 * The caption is fixed; the value is editable unless setEditable(false) is called.
	 */
	private JTextField mText;
	
	
	// Constructor -----------------------------------------------------------
	/**
	 * Create the captioned text box panel.
	 */
	public CaptionedTextBox(String aCaption, String aDefault) {
		// Caption goes in column 0 and the text box in column 1.
		super();
		
		mCaption = new JLabel(aCaption);
		mText = new JTextField(aDefault);
		
		add(mCaption, getConstraints(0));
		add(mText, getConstraints(1));
	} // constructor

	
	// Custom methods --------------------------------------------------------
	public String getText() {
		return mText.getText();
		
	} // getText()
	
	
	public void setText(String aValue) {
		mText.setText(aValue);
		
	} // setText()
	
	
	public void setEditable(boolean aEditable) {
		mText.setEditable(aEditable);
		
	} // setEditable()
	
	
	/**
	 * Only an empty string counts as not entered; whitespace alone counts as entered.
	 */
	public boolean isEntered() {
		String value = this.getText();
		if (value.length() == 0)
			return false;
		else
			return true;
	} // isEntered()


} // class CaptionedTextBox
