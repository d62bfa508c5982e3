/*
 * Collects the dataflow XML vocabulary as string constants, reached only through static access
 * because the class is final and has a private constructor. The values are compile-time constants,
 * so they are inlined into each class that reads them. A changed value only takes effect in such a
 * class after that class is recompiled.
 */
package uk.co.zaltenex.valid8.structure;

public final class DataflowXml extends StructureXml {

    public static final String DATAFLOW = "dataflow";
    public static final String FLOW_COUNTER = "flowCounter";
    /**
     * Same value as FlowsXml.VERSION.
     */
    public static final String VERSION = "version";
    public static final String DETAILS = "details";
    public static final String HISTORY = "history";
    public static final String CHANGE = "change";
    public static final String CHANGE_REQUEST = "changeRequest";
    public static final String NOTES = "notes";
    public static final String NOTE = "note";
    public static final String OWNER = "owner";
    public static final String REQUIREMENTS = "requirements";
    public static final String REQUIREMENT = "requirement";
    public static final String DESCRIPTION = "description";
    public static final String STATUS = "status";
    public static final String FROM = "from";
    public static final String TO = "to";
    public static final String GROUP = "group";
    public static final String LEVEL = "level";
    public static final String GROUP_CODE = "groupCode";
    public static final String GROUP_COUNTER = "groupCounter";
    public static final String GROUP_RANGE = "groupRange";
    public static final String GROUP_CONDITION = "groupCondition";
    public static final String GROUP_DESC = "groupDesc";
    public static final String RULE = "rule";
    public static final String NAME = "name";
    public static final String ARGUMENT = "argument";
    public static final String ITEM = "item";
    /**
     * Shares the value "name" with NAME, so the two constants are interchangeable wherever they
     * are compared or written.
     */
    public static final String ITEM_NAME = "name";
    public static final String ITEM_COUNTER = "itemCounter";
    public static final String ITEM_TYPE = "itemType";
    public static final String RULES = "rules";
    public static final String OPTIONALITY = "optionality";
    public static final String LENGTH = "length";
    /**
     * The value is "decimals", which differs from the constant's own name.
     */
    public static final String DECIMAL_PLACES = "decimals";
    public static final String SIGNED = "signed";
    public static final String VALIDATION = "validation";
    public static final String DOMAIN = "domain";
    public static final String VALID = "valid";
    public static final String VALUE = "value";
    /**
     * The value "desc" is distinct from DESCRIPTION's "description", so the two constants name
     * different things.
     */
    public static final String DESC = "desc";
    public static final String CHARSET = "charset";
    public static final String FORMAT = "format";
    public static final String VALID_SET = "validSet";
    public static final String CHECK_DIGIT = "checkDigit";
    public static final String CHARS = "chars";
    public static final String RANGE = "range";

    /**
     * Being the only constructor and private, it blocks instances from outside this class.
     */
    private DataflowXml() {
        super();

        //should never get here....
    }

}
