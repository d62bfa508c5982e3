/*
 * ErrorHandler that discards every error. Each add method does nothing, each count returns 0 and
 * each list getter returns null. A validation run through it only yields the validators' boolean
 * results.
 */
package uk.co.zaltenex.valid8.model;

import java.util.List;

import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.FlowError;
import uk.co.zaltenex.valid8.parser.GroupError;
import uk.co.zaltenex.valid8.parser.ItemError;

public class SilentErrorHandler implements ErrorHandler {

    @Override
    public void addItemError(String aMessage, Record aRecord, String aValue, String aCounter, String aItemName) {

    }

    /**
     * Returns null rather than an empty list, so a caller must check for null before iterating.
     */
    @Override
    public List<ItemError> getItemErrors() {
        return null;
    }

    @Override
    public void addItemError(String aMessage, int aLineNumber, String aValue, String aCounter, String aItemName) {

    }

    /**
     * Always 0, whatever was added before.
     */
    @Override
    public int getItemErrorCount() {
        return 0;
    }

    @Override
    public void addItemError(String aMessage, String aErrorType, int aLineNumber, String aValue, String aCounter, String aItemName) {

    }

    @Override
    public void addFlowError(String aMessage, int aLineNumber, String... aData) {

    }

    @Override
    public int getFlowErrorCount() {
        return 0;
    }

    @Override
    public List<FlowError> getFlowErrors() {
        return null;
    }

    @Override
    public void addFlowError(String aMessage, String aErrorType, int aLineNumber, String... aData) {

    }

    @Override
    public void addGroupError(String aMessage, int aLineNumber, String aGroup, String... aData) {

    }

    @Override
    public int getGroupErrorCount() {
        return 0;
    }

    @Override
    public List<GroupError> getGroupErrors() {
        return null;
    }

    @Override
    public void addGroupError(String aMessage, String aErrorType, int aLineNumber, String aGroup, String... aData) {

    }

    /**
     * Nothing is stored, so there is nothing to clear.
     */
    @Override
    public void clear() {

    }
}
