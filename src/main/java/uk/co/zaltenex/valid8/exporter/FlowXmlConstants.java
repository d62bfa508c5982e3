/*
 * Root element and attribute names written by FlowXmlExporter; UNEXPECTED_ITEM is written as the
 * group attribute when a record has no item at position 0.
 */
package uk.co.zaltenex.valid8.exporter;

/**
 * Constants for the flow XML exporter.
 */
//CHECKSTYLE:HIDEUTILITYCLASSCONSTRUCTOR:OFF
public final class FlowXmlConstants {

    public static final String FLOW_XML = "flowXml";
    public static final String TYPE = "type";
    public static final String VARIANT = "variant";
    public static final String DESC = "desc";
    public static final String GROUP = "group";
    public static final String UNEXPECTED_ITEM = "unexpected-item";

    private FlowXmlConstants() {

    }
}
