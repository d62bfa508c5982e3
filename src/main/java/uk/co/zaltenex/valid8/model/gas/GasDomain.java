package uk.co.zaltenex.valid8.model.gas;

/**
 * Constant names must match what GasDiFactory.convertDomainName returns. The trailing comments
 * name each domain's broader type group.
 */
public enum GasDomain
{

    DATE,                       // DateType
    INTEGER,                    // NumberType
    TEXT,                       // CharacterType
    TIME,                       // TimeType
    REAL,                       // NumberType
    STRING,                     // CharacterType
    CODE,                       // CharacterType
    IDENTIFIER,                 // NumberType
}
