/*
 * Builds one dataflow's structure Document from its counter and version.
 */
package uk.co.zaltenex.valid8.structure;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.Valid8Exception;

public interface StructureBuilder {

    Document getStructure(String aFlowCounter, String aVersion) throws Valid8Exception;

}
