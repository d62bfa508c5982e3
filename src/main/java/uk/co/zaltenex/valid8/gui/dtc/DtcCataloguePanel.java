/*
 * DTC catalogue panel whose catalogue version comes straight from the version history service,
 * with no further processing here.
 */
package uk.co.zaltenex.valid8.gui.dtc;

import uk.co.zaltenex.valid8.gui.CataloguePanelImpl;

public class DtcCataloguePanel extends CataloguePanelImpl {

	private static final long serialVersionUID = 7193797203604193314L;

	/**
	 * Default constructor
	 */
	public DtcCataloguePanel(){
		super();
	}
	
	@Override
	public Double getCatalogueVersion() {
		return getVersionHistoryService().getCatalogeVersion();
	}
}
