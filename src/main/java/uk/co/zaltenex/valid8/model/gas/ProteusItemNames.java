package uk.co.zaltenex.valid8.model.gas;

/**
 * The item names used in the Proteus file format.
 */
public final class ProteusItemNames {
    /**
     * Organisation Code.
     */
    public static final String ORGANISATION_CODE = "ORGANISATIONCODE";

    /**
     * Flow ID.
     */
    public static final String FLOW_ID = "FLOWID";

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
    private ProteusItemNames() {
    }
}
