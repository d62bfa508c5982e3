package uk.co.zaltenex.valid8.model.dtc;

/**
 * List of standard item names to allow code to access them. Any
 * changes made to item names in the DTC must be reflected in this class.
 */
public final class DtcItemNames
{
    /**
     * Models look up items with getItemIndex using these names. They must match the names given to
     * the factory when items are created.
     */
    public static final String MSG_ID        = "MSGID";
    public static final String FLOW_ID       = "FLOWID";
    public static final String FROM_ROLE     = "FROMROLE";
    public static final String FROM_ID       = "FROMID";
    public static final String TO_ROLE       = "TOROLE";
    public static final String TO_ID         = "TOID";
    public static final String DATE_TIME     = "DATETIME";
    public static final String SEND_APP_ID   = "SENDAPPID";
    public static final String REC_APP_ID    = "RECAPPID";
    public static final String BROADCAST     = "BROADCAST";
    public static final String TEST_FLAG     = "TESTFLAG";
    public static final String TOTAL_GROUP   = "TOTALGROUP";
    public static final String CHECKSUM      = "CHECKSUM";
    public static final String TOTAL_FLOW    = "TOTALFLOW";

    private DtcItemNames()
    {
        // Empty Constructor
    }
}
