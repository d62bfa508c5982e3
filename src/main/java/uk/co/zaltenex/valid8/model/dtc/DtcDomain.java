package uk.co.zaltenex.valid8.model.dtc;

/**
 * Enumeration of domains relevant to DTC
 */
public enum DtcDomain {
    /**
     * Names must match convertDomainName output, because newDi looks them up with valueOf.
     */
    INTEGER,
    RUN_NUMBER,
    MONETARY,
    DATE,
    EFFECTIVE_DATE,
    CODE,

    TEXT,
    WHOLESALE_ENERGY,
    TIME,
    DATETIME,
    METER_VALUE,
    INDICATOR,
    REAL,
    CONSUMER_ENERGY,
    AMBIENT_TEMPERATURE,
    SHORT_DESCRIPTION,
    IDENTIFIER, // Unique identifier
    TIMESTAMP, // time with fractional seconds
    /**
     * Has no case in DtcDiFactory.newDi and falls to its default string item.
     */
    STRING
}
