package uk.co.zaltenex.valid8.model.date;

/**
 * String formats for validating dates
 */
public final class Formats {

    /**
     * Constants only. The class is never instantiated.
     */
    private Formats() {}

    /**
     * Six characters, matching validateTime's length check. HH stops at 23, hence the separate
     * "240000" case.
     */
    public static final String TIME = "HHmmss";

    /**
     * DTC DDMMCCYY format
     */
    public static final String HUMAN_DATE = "ddMMyyyy";

    /**
     * DTC CCYYMMDD format. 
     */
    public static final String COMPUTER_DATE = "yyyyMMdd";

    /**
     * Basically a reformat of the DATE_TIME with fractional seconds added
     */
    public static final String TIMESTAMP = "yyyyMMddHHmmss.SSSSSS";

    /**
     * DTC CCYYMMDDHHMMSS format. 
     */
    public static final String DATE_TIME = "yyyyMMddHHmmss";
    
    /**
     * NGC date/time format
     */
    public static final String NGC_DATE_TIME = "yyyy-MM-dd HH:mm";

}
