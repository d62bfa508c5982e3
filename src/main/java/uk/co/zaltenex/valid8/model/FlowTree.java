package uk.co.zaltenex.valid8.model;

/**
 * Carries just the DS/Flow name and acts as a grouper for different versions.
 */
public class FlowTree extends Branch {

    /**
     * The flow name under which the versions in this tree are grouped.
     */
    private String mFlow;

    /**
	 * @return the flowname
	 */
	public String getFlow() {
        return mFlow;
    }

    /**
	 * @param pFlow the flowname to set
	 */
	public void setFlow(String pFlow) {
        mFlow = pFlow;
    }

}
