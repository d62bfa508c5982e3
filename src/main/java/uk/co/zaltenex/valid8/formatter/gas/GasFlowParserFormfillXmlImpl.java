package uk.co.zaltenex.valid8.formatter.gas;

import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FlowParserSkeleton;

/**
 * Base (Skeleton) implementation for all GAS flow parsers. It assumes form fill (MDT format)
 * files rather than csv. If csv support is needed a sibling and separate implementation would be needed.
 */
public abstract class GasFlowParserFormfillXmlImpl extends FlowParserSkeleton implements FlowParser {

}
