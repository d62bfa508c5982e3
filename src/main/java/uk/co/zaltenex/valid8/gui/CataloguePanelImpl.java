/*
 * Shows the validation catalogue version as a read-only labelled field inside a titled border. The
 * panel is built in afterPropertiesSet, so it runs only after the container has injected
 * properties such as the version history service. getCatalogueVersion itself is left to
 * subclasses.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.GridBagConstraints;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import uk.co.zaltenex.valid8.service.VersionHistoryService;

public abstract class CataloguePanelImpl extends StandardPanel implements CataloguePanel {

	
    // Constants -------------------------------------------------------------
    private static final long serialVersionUID = 2650064951650272066L;
	    
    
    // Members (instance) ----------------------------------------------------
    private JLabel mVersionLabel;
    private JTextField mVersionValue;
    private TitledBorder mBorder;
    
    private VersionHistoryService mVersionHistoryService;
    
	// Initialising method ---------------------------------------------------
	public void afterPropertiesSet() throws Exception {
		mVersionLabel = new JLabel(getMsg("v8.gui.databaseVersion"));
		
		NumberFormat numberFormat = NumberFormat.getInstance();
		// Uses at most two decimals in the default locale's style; in an English locale 1.234
		// shows as 1.23 and 2.0 as 2.
		numberFormat.setMaximumFractionDigits(2);
		
		// The version is read once here; later changes are not shown. With no version recorded
		// the field is left empty.
		Double ver = getCatalogueVersion();
		String version = ver == null ? "" : numberFormat.format(ver);
		
		mVersionValue = getJTextField(version);
		
		mBorder = new TitledBorder(getMsg("v8.gui.border.catalogue"));
		setBorder(mBorder);
		
		int row = 0;
		add(mVersionLabel, getConstraints(0, row));
		add(mVersionValue, getConstraints(1, row++));
	} // afterPropertiesSet()
	
	
	// Helper methods --------------------------------------------------------
	private JTextField getJTextField(String aValue) {
		JTextField result = new JTextField(aValue);
		result.setEditable(false);
		
		return result;
	} // getJTextField()

	
    /**
     * Places a component at column aX and row aY, anchored west with no fill and 4 by 2 pixels of
     * internal padding.
     */
    @Override
    protected GridBagConstraints getConstraints(int aX, int aY) {
		return new GridBagConstraints(aX, aY, 1, 1, 1.0, 1.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE, getPanelInset(), 4, 2);
	} // getConstraints()

    
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public void setVersionHistoryService(VersionHistoryService aVersionHistoryService) {
    	mVersionHistoryService = aVersionHistoryService;
    } // setVersionHistoryService()
    
    
    public VersionHistoryService getVersionHistoryService() {
    	return mVersionHistoryService;
    } // getVersionHistoryService()
	
} // class CataloguePanelImpl
