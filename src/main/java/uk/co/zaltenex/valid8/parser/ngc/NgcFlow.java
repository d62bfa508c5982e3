/*
 * NGC flow type; it adds nothing to Valid8Flow and is what NgcFlowFactoryImpl.createFlow builds
 * around the raw bytes.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.parser.Valid8Flow;

public class NgcFlow extends Valid8Flow {

}
