package uk.co.zaltenex.valid8.model.gas;

/**
 * The item names used in the TAS/Connect file format.
 */
public final class TasItemNames {
    /**
     * User Id.
     */
    public static final String USER_ID = "USERID";

    /**
     * Flow Id.
     */
    public static final String FLOW_ID = "FLOWID";

    /**
     * Environment Type.
     */
    public static final String ENVIRONMENT_TYPE = "ENVIRONMENTTYPE";

    /**
     * Creation Date.
     */
    public static final String CREATION_DATE = "CREATIONDATE";

    /**
     * Creation Time.
     */
    public static final String CREATION_TIME = "CREATIONTIME";

    /**
     * Generation Number.
     */
    public static final String GENERATION_NUMBER = "GENERATIONNUMBER";

    /**
     * Record Count.
     */
    public static final String RECORD_COUNT = "RECORDCOUNT";

    /**
     * Suppress the construction of an instance.
     */
    private TasItemNames() {
    }
}
