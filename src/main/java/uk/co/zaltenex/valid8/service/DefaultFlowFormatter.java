/*
 * Flow name formatter that returns the flow unchanged for both catalogue and human display.
 */
package uk.co.zaltenex.valid8.service;

public class DefaultFlowFormatter implements FlowNameFormatter {

    @Override
    public String catalogueFormat(final String aFlow) {
        return aFlow;
    }

    @Override
    public String humanFormat(final String aFlow) {
        return aFlow;
    }

}
