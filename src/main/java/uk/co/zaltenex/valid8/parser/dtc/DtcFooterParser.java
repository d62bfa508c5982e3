package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.model.dtc.DtcRecord;
import uk.co.zaltenex.valid8.model.dtc.DtcVariant;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class DtcFooterParser {
    /** Err: the file identifier in the footer does not match the header. */
    private static final String IDENTIFIER_MISMATCH          = "v8.dtc.footerHeaderIdentifierMismatch";
    /** Err: the group count in the footer does not match the actual number of groups. */
    private static final String INVALID_GROUP_COUNT          = "v8.dtc.invalidGroupCount";
    /** Err: the flow count in the footer does not match the actual number of flows. */
    private static final String INVALID_FLOW_COUNT           = "v8.dtc.invalidFlowCount";
    /** Err: the checksum in the footer does not match the calculated checksum. */
    private static final String INVALID_CHECKSUM             = "v8.invalidChecksum";

    /**
     * Must be set through setVariant before validate, or the switch throws NullPointerException.
     */
    private DtcVariant          mVariant;

    /**
     * Each failed check is reported separately, so one footer can add several errors, and the
     * result is false if any check fails.
     */
    public boolean validate(ErrorHandler aErrors, DtcRecord aRecord, DtcFlowFactoryImpl aCounter) {
        switch (mVariant) {
        case POOL:
        case POOL_TRANSFER:
            return validatePool(aErrors, aRecord, aCounter);
        case FIXED:
            return validateFixed(aErrors, aRecord, aCounter);
        default:
            return validateVariable(aErrors, aRecord, aCounter);
        }
    }

    /**
     * Pool footer layout: item 1 is the group count and item 2 the checksum. Unlike in user files,
     * the group count is not reduced by two.
     */
    private boolean validatePool(ErrorHandler aErrors, DtcRecord aRecord, DtcFlowFactoryImpl aFlowFactory) {
        int lineNumber = aRecord.getLineNumber();
        String group = aRecord.getItem(0);
        boolean valid = true;

        // Check the group count
        String actual = aRecord.getItem(1);
        String expected = Integer.toString(aFlowFactory.getGroupCount());
        // Counts are compared as text, so "05" does not match 5.
        if (!actual.equals(expected)) {
            valid = false;
            aErrors.addGroupError(INVALID_GROUP_COUNT, lineNumber, group, new String[] { actual, expected });
        }

        // Check the checksum against the actual data
        actual = aRecord.getItem(2);
        expected = Long.toString(aFlowFactory.getChecksum());
        // The checksum is skipped when the footer field is empty or the pool checksum option is
        // off.
        if (actual.length() != 0 && aFlowFactory.getValidationOptions().getDoPoolchecksum() && !actual.equals(expected)) {
            valid = false;
            aErrors.addGroupError(INVALID_CHECKSUM, lineNumber, group, new String[] { actual, expected });
        }

        return valid;
    }

    private boolean validateFixed(ErrorHandler aErrors, DtcRecord aRecord, DtcFlowFactoryImpl aFlowFactory) {
        return validateUserFile(aErrors, aRecord, aFlowFactory);
    }

    private boolean validateVariable(ErrorHandler aErrors, DtcRecord aRecord, DtcFlowFactoryImpl aFlowFactory) {
        return validateUserFile(aErrors, aRecord, aFlowFactory);
    }

    /**
     * User file footer layout: item 1 identifier, item 2 group count, item 3 checksum, item 4 flow
     * count.
     */
    private boolean validateUserFile(ErrorHandler aErrors, DtcRecord aRecord, DtcFlowFactoryImpl aFlowFactory) {
        int lineNumber = aRecord.getLineNumber();
        String group = aRecord.getItem(0);
        boolean valid = true;

        // Check the identifier is the same as on the header
        String actual = aRecord.getItem(1);
        String expected = aFlowFactory.getIdentifier();
        if (!actual.equals(expected)) {
            valid = false;
            aErrors.addGroupError(IDENTIFIER_MISMATCH, lineNumber, group, new String[] { actual, expected });
        }

        // Check the group count
        actual = aRecord.getItem(2);
        // We need to discount the header and the footer
        expected = Integer.toString(aFlowFactory.getGroupCount() - 2);
        // Example: a group count of 12 must appear in the footer as 10.
        if (!actual.equals(expected)) {
            valid = false;
            aErrors.addGroupError(INVALID_GROUP_COUNT, lineNumber, group, new String[] { actual, expected });
        }

        // Check the checksum against the actual data
        actual = aRecord.getItem(3);
        expected = Long.toString(aFlowFactory.getChecksum());
        // The checksum is skipped when the footer field is empty or the checksum option is off.
        if (actual.length() != 0 && aFlowFactory.getValidationOptions().getDoChecksum() && !actual.equals(expected)) {
            valid = false;
            aErrors.addGroupError(INVALID_CHECKSUM, lineNumber, group, new String[] { actual, expected });
        }

        // Check the flow count
        if (!aFlowFactory.getValidationOptions().getDoLenientFooterChecks()) {
            actual = aRecord.getItem(4);
            expected = Integer.toString(aFlowFactory.getFlowCount());
            if (!actual.equals(expected)) {
                valid = false;
                aErrors.addGroupError(INVALID_FLOW_COUNT, lineNumber, group, new String[] { actual, expected });
            }
        }

        return valid;
    }

    public void setVariant(DtcVariant aVariant) {
        mVariant = aVariant;
    }
}
