/*
 * Supplies the catalogue version to the shared catalogue panel by asking the version history
 * service for it.
 */
package uk.co.zaltenex.valid8.gui.betta;

import uk.co.zaltenex.valid8.gui.CataloguePanelImpl;

/**
 * Shows you what catalogue versions are around.
 *
 */
public class BettaCataloguePanel extends CataloguePanelImpl {
    private static final long serialVersionUID = -6357718650577467593L;

    @Override
    public Double getCatalogueVersion() {
        return getVersionHistoryService().getCatalogeVersion();
    }
}
