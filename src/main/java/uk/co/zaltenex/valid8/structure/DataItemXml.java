/*
 * Holds the element and attribute names DicBuilderSkeleton writes into a DataItem dictionary
 * document. The class is final and has only a private constructor, so callers use its constants
 * statically.
 */
package uk.co.zaltenex.valid8.structure;

public final class DataItemXml extends StructureXml {

    public static final String DATA_ITEM = "DataItem";
    public static final String ITEM_NAME = "ItemName";
    public static final String ITEM_REFERENCE = "ItemReference";
    public static final String ITEM_OWNERSHIP = "ItemOwnership";
    /**
     * SynonymOf and AliasOf each wrap the full record of the referenced item, which a recursive
     * populateDataItem call builds.
     */
    public static final String SYNONYM_OF = "SynonymOf";
    public static final String ALIAS_OF = "AliasOf";
    public static final String ITEM_DESCRIPTION = "ItemDescription";
    public static final String LINE = "Line";
    public static final String UNITS = "Units";
    public static final String VALID_SET = "ValidSet";
    public static final String VALIDATION = "Validation";
    public static final String DOMAIN = "Domain";
    public static final String LOGICAL_FORMAT = "LogicalFormat";
    public static final String PHYSICAL_LENGTH = "PhysicalLength";
    public static final String SYNONYMS = "Synonyms";
    public static final String SYNONYM = "Synonym";
    /**
     * counter and name are attributes set on each Synonym and Alias entry, not child elements.
     */
    public static final String COUNTER = "counter";
    public static final String NAME = "name";
    public static final String ALIASES = "Aliases";
    public static final String ALIAS = "Alias";
    public static final String VERSION_HISTORY = "VersionHistory";
    public static final String HISTORY = "History";
    /**
     * ChangeNo and Version are attributes on History, added only when the change number or version
     * is non-null.
     */
    public static final String CHANGE_NO = "ChangeNo";
    public static final String VERSION = "Version";

    private DataItemXml() {
        super();

        //should never get here....
    }

}
