package uk.co.zaltenex.valid8.model.gas;

/**
 * The item names used in the IX file format.
 */
public final class IxItemNames {
    /**
     * Flow ID.
     */
    public static final String FLOW_ID = "FLOWID";

    /**
     * Organisation Id.
     */
    public static final String ORGANISATION_ID = "ORGANISATIONID";

    /**
     * Generation Number.
     */
    public static final String GENERATION_NUMBER = "GENERATIONNUMBER";

    /**
     * Creation Date.
     */
    public static final String CREATION_DATE = "CREATIONDATE";

    /**
     * Creation Time.
     */
    public static final String CREATION_TIME = "CREATIONTIME";

    /**
     * Record Count.
     */
    public static final String RECORD_COUNT = "RECORDCOUNT";

    /**
     * Suppress the construction of an instance.
     */
    private IxItemNames() {
    }
}
