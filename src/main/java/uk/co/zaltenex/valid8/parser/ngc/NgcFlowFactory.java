/*
 * Contract for the NGC flow factory: on top of the general flow factory and counter contracts, it
 * takes the record and footer parsers it delegates to and holds the NGC validation options.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.model.ngc.NgcRecordParser;
import uk.co.zaltenex.valid8.parser.Counter;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;

public interface NgcFlowFactory extends Valid8FlowFactory, Counter {

    void setRecordParser(NgcRecordParser aRecordParser);

    void setFooterParser(NgcFooterParser aFooterParser);

    NgcValidationOptions getValidationOptions();

    void setValidationOptions(NgcValidationOptions aValidationOptions);
}
