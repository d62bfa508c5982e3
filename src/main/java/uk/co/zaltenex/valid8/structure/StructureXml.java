package uk.co.zaltenex.valid8.structure;

public abstract class StructureXml {
    
    /**
     * Key for the version of the valid8 release the structure was generated from.
     */
    public static final String VALID8_VERSION = "valid8-version";

    /**
     * The protected constructor limits instantiation to subclasses. Callers use the constant
     * directly.
     */
    protected StructureXml() {
    }

}
