package uk.co.zaltenex.valid8.exporter;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * The purpose of these classes is to write the contents of a data file
 * with  new rows based on the dat file data items.
 */
public interface Exporter {

    /**
     * Start depending on flow settings: e.g. form variant.
     * @param     aFlow        Flow cannonical ID.
     * @param     aVersion     Flow version number.
     * @param     aType        Data type.
     * @param     aVariant     Form variant to use.
    */
    public void startFlow(String aFlow, String aVersion, String aType, String aVariant);

    /**
     * Start depending on flow settings.
     * @param     aFlow        Flow cannonical ID.
     * @param     aVersion     Flow version number.
     * @param     aType        Data type.
    */
    public void startFlow(String aFlow, String aVersion, String aType);

    /**
     * End flow. The error handler will be used if
     * export has encountered an error but has not thrown an exception.
     * @param aErrorHandler So that client can check for errors.
     */
    public void endFlow(ErrorHandler aErrorHandler);

    /**
     * Add a group.
     * @param       aDfg                    Data file group.
     * @param       aRecord                 Record to process.
     * @param       aErrorHandler           Handles any errors.
    */
    public void addGroup(Dfg aDfg, Record aRecord, ErrorHandler aErrorHandler);

}
