package uk.co.zaltenex.valid8.model.betta;

/**
 * Constant values for standard BETTA Item names.  
 * 
 */
public final class BettaItemNames {
	/** Standard item name */
	public static final String FILE_TYPE = "FILETYPE";
	/** Standard item name */
	public static final String MESSAGE_ROLE = "MESSAGEROLE";
	/** Standard item name */
	public static final String CREATION_TIME = "CREATIONTIME";
	/** Standard item name */
	public static final String FROM_ROLE_CODE = "FROMROLECODE";
	/** Standard item name */
	public static final String FROM_PARTICIPANT_ID = "FROMPARTICIPANTID";
	/** Standard item name */
	public static final String TO_ROLE_CODE = "TOROLECODE";
	/** Standard item name */
	public static final String TO_PARTICIPANT_ID = "TOPARTICIPANTID";
	/** Standard item name */
	public static final String SEQUENCE_NUMBER = "SEQUENCENUMBER";
	/** Standard item name */
	public static final String TEST_FLAG = "TESTFLAG";
	/** Standard item name */
	public static final String TOTAL_GROUP = "TOTALGROUP";
	/** Standard item name */
	public static final String CHECKSUM = "CHECKSUM";
	
	/* Hide Me! */
	private BettaItemNames() {}
}
