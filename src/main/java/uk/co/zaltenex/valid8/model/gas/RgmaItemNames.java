package uk.co.zaltenex.valid8.model.gas;

/**
 * The item names used in the RGMA file format.
 */
public final class RgmaItemNames {
    /**
     * Flow ID.
     */
    public static final String FLOW_ID = "FLOWID";

    /**
     * Originator Id.
     */
    public static final String ORIGINATOR_ID = "ORIGINATORID";

    /**
     * Originator Role Code.
     */
    public static final String ORIGINATOR_ROLE_CODE = "ORIGINATORROLECODE";

    /**
     * Recipient Id.
     */
    public static final String RECIPIENT_ID = "RECIPIENTID";

    /**
     * Recipient Role Code.
     */
    public static final String RECIPIENT_ROLE_CODE = "RECIPIENTROLECODE";

    /**
     * Creation Date.
     */
    public static final String CREATION_DATE = "CREATIONDATE";

    /**
     * Creation Time.
     */
    public static final String CREATION_TIME = "CREATIONTIME";

    /**
     * File Identifier.
     */
    public static final String FILE_IDENTIFIER = "FILEIDENTIFIER";

    /**
     * File Usage Code.
     */
    public static final String FILE_USAGE_CODE = "FILEUSAGECODE";

    /**
     * Record Count.
     */
    public static final String RECORD_COUNT = "RECORDCOUNT";

    /**
     * Transaction Count.
     */
    public static final String TRANSACTION_COUNT = "TRANSACTIONCOUNT";

    /**
     * Suppress the construction of an instance.
     */
    private RgmaItemNames() {
    }
}
