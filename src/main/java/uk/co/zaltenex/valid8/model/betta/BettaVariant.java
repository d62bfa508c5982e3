package uk.co.zaltenex.valid8.model.betta;

/**
 * An enumerated type representing valid Betta variants.
 * 
 */
public enum BettaVariant {
	/**
	 * Names must equal the three-character group code at the start of the header, since
	 * BettaHeaderParser looks them up with valueOf.
	 */
	AAA; 
	/* Add new ones as they are implemented */
}
