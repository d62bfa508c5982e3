/*
 * Checks a gas file's footer record against the counts gathered while the file was read, choosing
 * its rules by the variant given through setVariant. validate hands off to one method per variant.
 * That method checks the footer's item count and group code and, depending on the variant,
 * compares its numbers with the GasFlowFactory's counts and, for RGMA, with the header. Each
 * failed check is reported to the ErrorHandler and checking continues, so one footer can produce
 * several errors. The result is true only if every check passed.
 */
package uk.co.zaltenex.valid8.parser.gas;

import uk.co.zaltenex.valid8.model.gas.GasRecord;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class GasFooterParser {

    /**
     * Null until setVariant is called; validate then returns false without reporting any error.
     */
    private GasVariant mVariant;
    
    public boolean validate(ErrorHandler aErrors, GasRecord aRecord, GasFlowFactory aCounter) {
        if(mVariant != null) {
            switch (mVariant) {
                case TAS:
                    return validateTas(aErrors, aRecord, aCounter);
                case RGMA:
                    return validateRgma(aErrors, aRecord, aCounter);
                case BISCUIT:
                    return validateBiscuit(aErrors, aRecord, aCounter);
                // Variants other than TAS, RGMA and BISCUIT use the two-item footer of group code
                // and group count.
                default:
                    return validateNormalGas(aErrors, aRecord, aCounter);
            }
        }
        return false;
    }
    
    private boolean validateRgma(ErrorHandler aErrors, GasRecord aRecord, GasFlowFactory aCounter) {
        
        String actual;
        String expected;
        boolean valid;
        
        // The RGMA path requires the factory's header to be an RgmaHeader, because the expected
        // transaction and record counts are read from it.
        RgmaHeader header = (RgmaHeader) aCounter.getHeader();
        
        valid = validateItemCount(aErrors, aRecord, 1, GasVariant.RGMA.getFooterGroup());
        
        String group = aRecord.getItem(0);
        if(!group.equals(GasVariant.RGMA.getFooterGroup())) {
            aErrors.addItemError("v8.gas.invalidGroup", aRecord, group, GasVariant.RGMA.getFooterGroup(), "group");
            valid = false;
        }

        actual = Integer.toString(aCounter.getFlowCount());
        expected = header.getTransactionCount();
        // Compared as strings, so a header value of "010" fails against an actual count of 10.
        if(!expected.equals(actual)) {
            aErrors.addGroupError("v8.flow.invalidTransactionCount", 1, expected, new String[] { actual });
            valid = false;
        }

        // Two is subtracted from the group count before comparing: a group count of 12 must match
        // a header record count of "10".
        actual = Integer.toString(aCounter.getGroupCount() - 2);
        expected = header.getRecordCount();
        if(!expected.equals(actual)) {
            aErrors.addGroupError("v8.flow.invalidRecordCount", 1, expected, new String[] { actual });
            valid = false;
        }

        return valid;
    }
    
    private boolean validateBiscuit(ErrorHandler aErrors, GasRecord aRecord, GasFlowFactory aCounter) {
        boolean valid;
        
        valid = validateItemCount(aErrors, aRecord, 3, GasVariant.BISCUIT.getFooterGroup());
        
        String group = aRecord.getItem(0);
        if(!group.equals(GasVariant.BISCUIT.getFooterGroup())) {
            aErrors.addItemError("v8.gas.invalidGroup", aRecord, group, GasVariant.BISCUIT.getFooterGroup(), "group");
            valid = false;
        }

        // TODO: Validate record counts
        
        return valid;
    }

    public void setVariant(GasVariant aVariant) {
        mVariant = aVariant;
    }

    /**
     * Reports the expected and actual item counts against the record's line number and returns
     * false on a mismatch; callers go on with their other checks either way.
     */
    private boolean validateItemCount(ErrorHandler aErrors, GasRecord aRecord, int aExpectedCount, String aGroup) {
        int count = aRecord.getItems().size();
        if(count != aExpectedCount) {
            aErrors.addGroupError("v8.gas.invalidItemCount", aRecord.getLineNumber(), aGroup, new String[] { Integer.toString(aExpectedCount), Integer.toString(count) });
            return false;
        }
        return true;
    }
    
    private boolean validateNormalGas(ErrorHandler aErrors, GasRecord aRecord, GasFlowFactory aCounter) {
        
        boolean valid = validateItemCount(aErrors, aRecord, 2, mVariant.getFooterGroup());
        
        String group = aRecord.getItem(0);
        if(!group.equals(mVariant.getFooterGroup())) {
            aErrors.addItemError("v8.gas.invalidGroup", aRecord, group, mVariant.getFooterGroup(), "GROUP");
            valid = false;
        }
        
        String count = aRecord.getItem(1);
        // As in the RGMA check, the expected value is the group count less two, so a group count
        // of 12 accepts a footer count of "10".
        int expected = aCounter.getGroupCount() - 2;
        try {
            if(Integer.parseInt(count) != expected) {
                aErrors.addItemError("v8.gas.invalidGroupCount", aRecord, count, Integer.toString(expected), "group count");
                valid = false;
            }
        } catch(NumberFormatException nfe) {
            aErrors.addItemError("v8.gas.cannotParseGroupCount", aRecord, count, Integer.toString(expected), "group count");
            valid = false;
        }
        
        // TODO: Validate flow counts

        return valid;
    }

    private boolean validateTas(ErrorHandler aErrors, GasRecord aRecord, GasFlowFactory aCounter) {

        boolean valid = validateItemCount(aErrors, aRecord, 2, mVariant.getFooterGroup());

        String group = aRecord.getItem(0);
        if(!group.equals(mVariant.getFooterGroup())) {
            aErrors.addItemError("v8.gas.invalidGroup", aRecord, group, mVariant.getFooterGroup(), "group");
            valid = false;
        }

        String count = aRecord.getItem(1);
        // Unlike the other variants, TAS compares the footer count with the full group count: a
        // group count of 12 requires "12".
        int expected = aCounter.getGroupCount();
        try {
            if(Integer.parseInt(count) != expected) {
                aErrors.addItemError("v8.gas.invalidGroupCount", aRecord, count, Integer.toString(expected), "group count");
                valid = false;
            }
        } catch(NumberFormatException nfe) {
            aErrors.addItemError("v8.gas.cannotParseGroupCount", aRecord, count, Integer.toString(expected), "group count");
            valid = false;
        }

        return valid;
    }
}
