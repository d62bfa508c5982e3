/*
 * Root, section and attribute names for a formfill-style layout. Most values equal those in
 * FormfillXmlConstants, which adds RECORD and VALID8_VERSION where this class has NAME. The two
 * classes are separate, so changing a value in one does not change the other.
 */
package uk.co.zaltenex.valid8.exporter;

/**
 * Constants for the Zaltenex XML exporter.
 */
//CHECKSTYLE:HIDEUTILITYCLASSCONSTRUCTOR:OFF
public final class ZaltenexXmlConstants {

    public static final String FORMFILL_XML = "formfillXML";
    public static final String TYPE = "type";
    public static final String VARIANT = "variant";
    public static final String HEADER = "header";
    public static final String BODY = "body";
    public static final String TRAILER = "Trailer";
    public static final String GROUP = "GROUP";
    public static final String NAME = "name";
    public static final String LEVEL = "level";
    public static final String DESC = "desc";

    private ZaltenexXmlConstants() {

    }
}
