package uk.co.zaltenex.valid8.gui;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.service.VersionHistoryService;

/**
 * Spring calls afterPropertiesSet once injection is done, so the version history service must be
 * set before the panel builds itself.
 */
public interface CataloguePanel extends InitializingBean {

	/**
	 * Sets the version history service.
	 *
	 * @param aVersionHistoryService
	 */
	void setVersionHistoryService(VersionHistoryService aVersionHistoryService);
	
	
	/**
	 * Gets the current version of the validation catalogue.
	 * 
	 * @return version
	 */
	Double getCatalogueVersion();
	
}
