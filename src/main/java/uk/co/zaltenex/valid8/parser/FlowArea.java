package uk.co.zaltenex.valid8.parser;

/**
 * Enum to identify the area of the flow file currently being processed
 *
 *
 */
public enum FlowArea
{
    /**
     * Header, body and footer name sections of the flow file. NONSPECIFIC names none of them.
     */
    HEADER,
    BODY,
    FOOTER,
    NONSPECIFIC
}
