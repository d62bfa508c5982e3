package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.InitializingBean;

/**
 * The definition of the RGMA footer group.
 */
public class RgmaFooterDfg extends GasFooterDfg implements InitializingBean {
    /**
     * Creates the RgmaFooterDfg instance.
     */
    public RgmaFooterDfg() {
        super();
        // This group has no data items, so any token after the group code is an extra, which
        // RgmaTokenizer checks as INTEGER.
        setGroupCode("TRAIL");
    }

    /**
     * Initialization of the model.
     *
     * @exception Exception On error.
     */
    public void afterPropertiesSet() throws Exception {
        // no items required for this group
    }
}
