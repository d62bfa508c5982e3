package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

/**
 * The definition of the TAS footer group.
 */
public class TasFooterDfg extends GasFooterDfg implements InitializingBean {
    /**
     * Creates the TasFooterDfg instance.
     */
    public TasFooterDfg() {
        super();
        setGroupCode("T99");
    }

    /**
     * Initialization of the model.
     *
     * @exception Exception On error.
     */
    public void afterPropertiesSet() throws Exception {
        // The TAS record count has length 6, not the 10 used by the other footers.
        getDataItems().add(getFactory().createIntItem(TasItemNames.RECORD_COUNT, 6, "M", "Record count"));
    }
}
