/*
 * Lists the NGC flow extensions; the one constant, SBM, carries a flow counter and a flow version
 * string, which NgcFlowFactoryImpl reads as its flow name and version.
 */
package uk.co.zaltenex.valid8.parser.ngc;

public enum NgcExtension {
    SBM("EDT01", "001");

    private String mFlowCounter;
    private String mFlowVersion;

    NgcExtension(final String aFlowCounter, final String aFlowVersion) {
        mFlowCounter = aFlowCounter;
        mFlowVersion = aFlowVersion;
    }

    public String getFlowCounter() {
        return mFlowCounter;
    }

    public String getFlowVersion() {
        return mFlowVersion;
    }
}
