package uk.co.zaltenex.valid8.model.dtc;

/**
 * Constants used in DTC data items.
 */
public final class DtcConstants {

    /**
     * Holds constants only. Both letters are among those DtcDi.setOptionality decodes.
     */
    private DtcConstants() {
    }

    /** Abbreviation for DTC type item mandatory. */
    public static final String MANDATORY = "M";

    /** Abbreviation for DTC type item optional. */
    public static final String OPTIONAL = "O";
}
