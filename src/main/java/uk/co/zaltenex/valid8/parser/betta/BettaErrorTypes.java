package uk.co.zaltenex.valid8.parser.betta;

/**
 * Defines the various types of error that can occur within a BETTA message.
 */
public final class BettaErrorTypes {
    /** error with the header */
    public static final String HEADER_SYNTAX_ERROR = "1";
    /** error with the participant ID (or its length) */
    public static final String PARTICIPANT_ERROR = "2";
    /** sequence number does not follow on from the previous one */
    public static final String UNEXPECTED_SEQUENCE_NUMBER = "3";
    /** the body of the message is not valid */
    public static final String BODY_SYNTAX_ERROR = "4";
    /** the footer is not valid */
    public static final String FOOTER_SYNTAX_ERROR = "5";
    /** the number of lines does not equal the footer */
    public static final String INCORRECT_LINE_COUNT = "6";
    /** the checksum is not valid */
    public static final String INCORRECT_CHECKSUM = "7";
    /** Message received */
    public static final String FILE_RECEIVED = "100";
    /** Duplicate file received */
    public static final String DUPLICATE_FILE_RECEIVED = "101";

    /**
     * Private constructor
     */
    private BettaErrorTypes() {
    }

}
