/*
 * Marker type for NGC validation options; it adds nothing to ValidationOptions.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.parser.ValidationOptions;

public interface NgcValidationOptions extends ValidationOptions {

}
