package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

/**
 * The definition of the IX footer group.
 */
public class IxFooterDfg extends GasFooterDfg implements InitializingBean {
    /**
     * Creates the IxFooterDfg instance.
     */
    public IxFooterDfg() {
        super();
        // "Z99" is shared with the PROTEUS footer.
        setGroupCode("Z99");
    }

    /**
     * Initialization of the model.
     *
     * @exception Exception On error.
     */
    public void afterPropertiesSet() throws Exception {
        // Runs after Spring injects properties, so the factory must be set; the only item is a
        // mandatory record count of length 10.
        getDataItems().add(getFactory().createIntItem(IxItemNames.RECORD_COUNT, 10, "M", "Record count"));
    }
}
