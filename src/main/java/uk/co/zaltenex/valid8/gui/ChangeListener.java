package uk.co.zaltenex.valid8.gui;

/**
 * Something that is interested in knowing when some part of a form has changed.
 */
public interface ChangeListener {


	/**
	 * Indicates that top level (index 0) or next level (index 1) etc. has changed.
	 * @param aIndex
	 */
	void changeOccured(int aIndex);
	
	
} // interface ChangeListener
