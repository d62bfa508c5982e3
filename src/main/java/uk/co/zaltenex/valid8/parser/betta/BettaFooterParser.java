package uk.co.zaltenex.valid8.parser.betta;

import uk.co.zaltenex.valid8.model.betta.BettaRecord;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Parses Betta footers.
 */
public class BettaFooterParser {
    /** Invalid group count error */
    private static final String INVALID_GROUP_COUNT = "v8.dtc.invalidGroupCount";

    /** Invalid checksum error */
    private static final String INVALID_CHECKSUM = "v8.invalidChecksum";

    /**
     * Validates the footer.  Assumes that the record has made it through validation and
     * parsing successfully.
     *
     * @param aErrors an ErrorHandler
     * @param aRecord the 'footer' record
     * @param aFlowFactory the FlowFactory
     * @return true if the footer passed validation
     */
    public boolean validate(ErrorHandler aErrors, BettaRecord aRecord,
            BettaFlowFactory aFlowFactory) {
        boolean valid = true;

        // The footer fields are read by position: item 0 is the group, item 1 the group count and
        // item 2 the checksum.
        int lineNumber = aRecord.getLineNumber();
        String group = aRecord.getItem(0);

        String actual = aRecord.getItem(1);
        // The expected count is whatever the factory has counted when the footer is validated,
        // compared as a decimal string.
        String expected = Integer.toString(aFlowFactory.getGroupCount());

        if (!actual.equals(expected)) {
            valid = false;

            aErrors.addGroupError(INVALID_GROUP_COUNT, lineNumber, group, new String[]{actual,
                expected});
        }

        if (aFlowFactory.getValidationOptions().getDoChecksum()) {
            actual = aRecord.getItem(2);
            expected = Long.toString(aFlowFactory.getChecksum());

            // An empty checksum field is accepted even when checksum checking is on. The value is
            // compared as an unsigned decimal string.
            if (actual.length() != 0 && !actual.equals(expected)) {
                valid = false;

                aErrors.addGroupError(INVALID_CHECKSUM, lineNumber, group, new String[]{actual,
                    expected});
            }
        }

        return valid;
    }
}
