/*
 * Item names shared by the Biscuit header and footer groups, so that the code building those items
 * refers to each one by constant. The header items use numbered codes, and the two footer items
 * use plain names.
 */
package uk.co.zaltenex.valid8.model.gas;

public final class BiscuitItemNames {
    public static final String SENDING_ORGANISATION_ID = "BIS2";
    public static final String SENDING_DEPARTMENT_ID = "BIS3";
    public static final String RECIPIENT_ORGANISATION_ID = "BIS5";
    public static final String RECIPIENT_DEPARTMENT_ID = "BIS7";
    public static final String PROCESS_FLOW = "BIS11";
    public static final String PROCESS_FLOW_VERSION = "BIS12";
    public static final String TEST_FLAG = "BIS13";
    public static final String FILE_NAME = "BIS14";
    public static final String FILE_IDENTIFIER = "BIS15";
    public static final String DATE = "BIS16";
    public static final String TIME = "BIS17";
    public static final String RECORD_COUNT = "BIS18";
    public static final String FILE_ACCEPTANCE_REJECTION_CODE = "BIS19";
    public static final String FOOTER_FILE_IDENTIFIER = "FILEIDENTIFIER";
    public static final String FOOTER_RECORD_COUNT = "RECORDCOUNT";

    /**
     * A private constructor keeps this constants holder from being instantiated.
     */
    private BiscuitItemNames() {
    }
}
