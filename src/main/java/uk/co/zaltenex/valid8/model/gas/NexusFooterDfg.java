package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

/**
 * The definition of the NEXUS footer group.
 */
public class NexusFooterDfg extends GasFooterDfg implements InitializingBean {
    /**
     * Creates the NexusFooterDfg instance.
     */
    public NexusFooterDfg() {
        super();
        setGroupCode("199");
    }

    /**
     * Initialization of the model.
     *
     * @exception Exception On error.
     */
    public void afterPropertiesSet() throws Exception {
        // Runs after Spring injection; the one item is a mandatory record count of length 10, the
        // token after the group code.
        getDataItems().add(getFactory().createIntItem(NexusItemNames.RECORD_COUNT, 10, "M", "Record count"));
    }
}
