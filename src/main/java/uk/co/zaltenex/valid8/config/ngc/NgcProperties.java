package uk.co.zaltenex.valid8.config.ngc;

import uk.co.zaltenex.valid8.config.CommonProperties;

/**
 * Configuration properties for the NGC flows.
 */
public interface NgcProperties extends CommonProperties {
    /**
     * Feeds setDoChecksum on the NGC validation options built in NgcCoreCnfg.
     */
    public boolean isDoChecksum();
}
