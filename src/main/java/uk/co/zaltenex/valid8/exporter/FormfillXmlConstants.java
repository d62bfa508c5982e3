/*
 * Element and attribute names written by FormfillXmlExporter. XML names are case-sensitive, so the
 * mixed-case "Trailer" and upper-case "GROUP" must be kept exactly as they are to match the
 * documented layout. VALID8_VERSION is the same string that ExtendedFormfillXmlExporter writes on
 * the root.
 */
package uk.co.zaltenex.valid8.exporter;

/**
 * Constants for the formfill XML exporter.
 */
//CHECKSTYLE:HIDEUTILITYCLASSCONSTRUCTOR:OFF
public final class FormfillXmlConstants {

    public static final String FORMFILL_XML = "formfillXML";
    public static final String TYPE = "type";
    public static final String VARIANT = "variant";
    public static final String HEADER = "header";
    public static final String BODY = "body";
    public static final String TRAILER = "Trailer";
    public static final String GROUP = "GROUP";
    public static final String RECORD = "record";
    public static final String LEVEL = "level";
    public static final String DESC = "desc";
    public static final String VALID8_VERSION = "valid8-version";

    private FormfillXmlConstants() {

    }
}
