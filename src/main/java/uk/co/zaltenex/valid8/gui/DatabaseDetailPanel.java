/*
 * Stacks the catalogue panel above the database panel in a single column, each stretched to the
 * panel width. Both setters must be called before afterPropertiesSet, which adds the two panels in
 * that order.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.GridBagConstraints;

import org.springframework.beans.factory.InitializingBean;

public class DatabaseDetailPanel extends StandardPanel implements InitializingBean {

	// Constants -------------------------------------------------------------
	private static final long serialVersionUID = -1827670957986654157L;
	
    
    // Members (instance) ----------------------------------------------------
	private CataloguePanelImpl mCataloguePanel;
	private DatabasePanel mDatabasePanel;
	    
	
	// Initialising method ---------------------------------------------------
	public void afterPropertiesSet() throws Exception {
		int row = 0;
		
		add(mCataloguePanel, getConstraints(row++));
		add(mDatabasePanel, getConstraints(row++));
		
	} // afterPropertiesSet()	
	
	
    public void setCataloguePanel(CataloguePanelImpl aCataloguePanel) {
    	mCataloguePanel = aCataloguePanel;
    } // setCataloguePanel()

    
    public void setDatabasePanel(DatabasePanel aDatabasePanel) {
    	mDatabasePanel = aDatabasePanel;
    } // setDatabasePanel()

    
    /**
     * Column 0 and row aY, anchored west and filled horizontally with no internal padding, so both
     * sub-panels line up at full width.
     */
    @Override
    protected GridBagConstraints getConstraints(int aY) {
		return new GridBagConstraints(0, aY, 1, 1,
		    1.0, 1.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, getPanelInset(), 0, 0);
	} // getConstraints()


} // class DatabaseDetailPanel
