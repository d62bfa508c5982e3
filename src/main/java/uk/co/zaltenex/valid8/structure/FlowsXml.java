/*
 * Names the flows root and the flow elements FlowListerSkeleton writes, one per dataflow, with id,
 * counter, version, name and deleted attributes.
 */
package uk.co.zaltenex.valid8.structure;

public final class FlowsXml extends StructureXml {

    public static final String FLOWS = "flows";
    public static final String FLOW = "flow";
    public static final String ID = "id";
    public static final String COUNTER = "counter";
    /**
     * Not set by FlowListerSkeleton itself, so it is left to populateVariant overrides.
     */
    public static final String VARIANT = "variant";
    public static final String VERSION = "version";
    public static final String NAME = "name";
    public static final String DELETED = "deleted";

    private FlowsXml() {
        super();

        //should never get here
    }
}
