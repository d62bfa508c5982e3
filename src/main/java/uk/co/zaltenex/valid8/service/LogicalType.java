package uk.co.zaltenex.valid8.service;

/**
 * Enumeration for the types of data item defined within the catalogue.
 */
public enum LogicalType {

    /**
     * DiLoader looks these up by name with valueOf, so catalogue logical types must spell them
     * exactly.
     */
    BOOLEAN, CHAR, DATE, DATETIME, NUM, TIME, TIMESTAMP
}
