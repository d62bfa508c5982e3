package uk.co.zaltenex.valid8.model;

import java.util.List;

import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Interface for a record holding a DFG instance.
 */
public interface Record {
	/**
	 * Get the relative line number of this DFG occurrence within the contributing file.
	 * @return the line number.
	 */
	int getLineNumber();

	/**
	 * Allow the record parser to set the line number.
	 * @param aLineNumber the line number.
	 */
	void setLineNumber(int aLineNumber);

	/**
	 * Return the list of items in the record.
	 * @return the items.
	 */
	List<String> getItems();

	/**
	 * Get a specific item from the record.
	 * @param aIndex the item number.
	 * @return the item.
	 */
	String getItem(int aIndex);

	/**
	 * Set the list of items.
	 * @param aItems the items.
	 */
	void setItems(List<String> aItems);

	/**
	 * Validate the whole record.
	 * @param pErrors the ErrorHandler.
	 * @param pDfg the DFG that applies to this record.
	 * @return true if the validation was successful.
	 */
	boolean validate(ErrorHandler pErrors, Dfg pDfg);

	/**
	 * @return the raw text of the record.
	 */
	String getRaw();
	
	/**
	 * Set the raw text of the record.
	 * @param pRaw the raw text of the original record.
	 */
	void setRaw(String pRaw);

}
