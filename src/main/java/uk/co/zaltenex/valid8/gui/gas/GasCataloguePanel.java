/*
 * Gas catalogue panel that reports the catalogue version exactly as the version history service
 * supplies it, with no further processing.
 */
package uk.co.zaltenex.valid8.gui.gas;

import uk.co.zaltenex.valid8.gui.CataloguePanelImpl;

public class GasCataloguePanel extends CataloguePanelImpl {

	private static final long serialVersionUID = 8336536705776774735L;

	/**
	 * Default empty constructor
	 */
	public GasCataloguePanel() {
		super();
	}
	
	@Override
	public Double getCatalogueVersion() {
		return getVersionHistoryService().getCatalogeVersion();
	}
}
