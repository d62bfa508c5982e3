package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

/**
 * The definition of the PROTEUS footer group.
 */
public class ProteusFooterDfg extends GasFooterDfg implements InitializingBean {
    /**
     * Creates the ProteusFooterDfg instance.
     */
    public ProteusFooterDfg() {
        super();
        // Same code as the IX footer, so this group alone does not tell the two variants apart.
        setGroupCode("Z99");
    }

    /**
     * Initialization of the model.
     *
     * @exception Exception On error.
     */
    public void afterPropertiesSet() throws Exception {
        getDataItems().add(getFactory().createIntItem(ProteusItemNames.RECORD_COUNT, 10, "M", "Record count"));
    }
}
