package uk.co.zaltenex.valid8.model.betta;

/**
 * An enumerated type to reflect the valid Role Code values in an header.
 * 
 */
public enum BettaRoleCode {
	/**
	 * The two-letter name is the code allowed in the header role code fields.
	 */
	BM("BMRA"),
	BC("BSCCo Ltd"),
	BP("BSC Party"),
	CD("CDCA"),
	CR("CRA"),
	DB("Distribution Business"),
	EC("ECVAA"),
	EN("ECVNA"),
	ER("Energy Regulator"),
	FA("FAA"),
	IA("Interconnector Administrator"),
	MI("Market Index Data Provider"),
	MO("Meter Operator Agent"),
	MV("MVRNA"),
	PA("BSC Party Agent"),
	PB("Public"),
	SA("SAA"),
	SG("BSC Service Agent"),
	SO("System Operator"),
	SV("SVAA");
	
	private String mDescription;
	
	private BettaRoleCode(String aDescription) {
		mDescription = aDescription;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return mDescription;
	}
}
