/*
 * Adds one gas-only switch to the shared validation options: lenient footer checks.
 */
package uk.co.zaltenex.valid8.parser.gas;

import uk.co.zaltenex.valid8.parser.ValidationOptions;

public interface GasValidationOptions extends ValidationOptions {

	boolean getDoLenientFooterChecks();
}
