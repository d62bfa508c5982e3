/*
 * Domain names that newDi maps to item getters after normalization.
 */
package uk.co.zaltenex.valid8.model.betta;

public enum BettaDomain {

    DATE,
    INTEGER,
    MONETARY,
    TEXT,
    CODE,
    NGCDATETIME,
    WHOLESALE_ENERGY,
    DATETIME,
    REAL,
    INDICATOR,
    STRING
}
