/*
 * Extra check applied to a record with its model; false means it failed.
 */
package uk.co.zaltenex.valid8.model;

import uk.co.zaltenex.valid8.parser.ErrorHandler;

public interface SpecialRule {

    boolean validate(ErrorHandler aErrors, Dfg aModel, Record aRecord);

}
