package uk.co.zaltenex.valid8.model;

/**
 * The available states for an item's optionality.
 */
public enum Optionality {
	/**
	 * Declaration order matters: Di treats every constant after FULLIFPRESENT as mandatory by
	 * comparing ordinals.
	 */
	NOTALLOWED, // an item with this code has to be empty.
	OPTIONAL, // this field is optional, and it is ok to just omit a value, but if a value is present, is goes
	// through the usual checks.
	FULLIFPRESENT, // this field can be empty, but if it is not empty the value has to be full width (but the usual
	// checks will also then be applied).
	MANDATORY, // the item has to have a non-blank value.
	MANDATORYFULL // the item has to have a non-blank value that fills the full length of the item.
}
