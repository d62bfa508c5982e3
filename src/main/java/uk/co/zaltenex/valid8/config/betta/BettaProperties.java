package uk.co.zaltenex.valid8.config.betta;

import uk.co.zaltenex.valid8.config.CommonProperties;

/**
 * Adds the three BETTA-only flags to the shared property set.
 */
public interface BettaProperties extends CommonProperties {

	//BETTA_SPECIFIC
	
    boolean isDoChecksum();
    
    boolean isPragmaticValidation();
    
    boolean isAllowDeletedFlows();
    
}
