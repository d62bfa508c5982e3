package uk.co.zaltenex.valid8.model.betta;

/**
 * An enumerated type to reflect the return values for the Message Role field.
 * 
 * A single field (MESSAGEROLE) in the header identifying the 
 * 		role of the message: D = Data, R = Response 
 * 
 */
public enum BettaMessageRole {
	/** A Response **/
	RESPONSE("R"),
	/** Data **/
	DATA("D");
	
	private String mValue;
	
	private BettaMessageRole(String aValue) {
		mValue = aValue;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return mValue;
	}

	/**
	 * Lookup a role, given a value.
	 * 
	 * @param aValue
	 * @return	the role given a value, null if not found
	 */
	public static BettaMessageRole getRole(String aValue) {
		// Returns null for unknown or null input, because equals(null) is false.
		for (BettaMessageRole role : values()) {
			if (role.getValue().equals(aValue)) {
				return role;
			}
		}
		return null;
	}
}
