/*
 * Checks the NGC footer record, which may hold only its group item; any more items are reported as
 * one group error against the footer's line.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.model.ngc.NgcRecord;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class NgcFooterParser {

    public boolean validate(final ErrorHandler aErrors, final NgcRecord aRecord, final NgcFlowFactory aFlowFactory) {
        boolean valid = true;
        int lineNumber = aRecord.getLineNumber();
        String group = aRecord.getItem(0);
        // A footer with items ["<EOF>", "X"] has size 2 and fails here, and the same single error
        // is raised however many extra items there are.
        if (aRecord.getItems().size() > 1) {
            valid = false;
            aErrors.addGroupError(
                "v8.group.unexpectedItem",
                lineNumber,
                group,
                new String[] {"1"}
            );
        }
        return valid;
    }

}
