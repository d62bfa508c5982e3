package uk.co.zaltenex.valid8.model.xref;

/**
 * Enumeration of the cross references which are currently supported by this implementation.
 *
 *
 */
public enum CrossReferenceRule 
{
    /**
     * Constant names must match rule names exactly, since the factory looks them up with valueOf.
     */
    ATLEASTONE,
    IFXISVALUETHENYMUSTBE;
}
