/*
 * Displays the injected database driver, connection and username as three labelled, read-only text
 * fields under a titled border, in a two-column grid of caption and value. The values are copied
 * into the fields once, in afterPropertiesSet. The setters must therefore run first, and later
 * calls to them do not change what is shown.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.springframework.beans.factory.InitializingBean;

public class DatabasePanel extends StandardPanel implements InitializingBean {

	// Constants -------------------------------------------------------------
	private static final long serialVersionUID = -2201911479949110735L;
	
	
	// Injected properties ---------------------------------------------------
	private String mConnection;
	private String mDriver;
	private String mUsername;
	
	    
    // Members (instance) ----------------------------------------------------
    private JLabel mDriverLabel;
    private JLabel mConnectionLabel;
    private JLabel mUsernameLabel;
    private JTextField mDriverValue;
    private JTextField mConnectionValue;
    private JTextField mUsernameValue;
    private TitledBorder mBorder;
    
	    
	// Initialising method ---------------------------------------------------
	public void afterPropertiesSet() throws Exception {
		mBorder = new TitledBorder(getMsg("v8.gui.border.database"));
		setBorder(mBorder);
		
		mDriverLabel = new JLabel(getMsg("v8.gui.driver"));
		mConnectionLabel = new JLabel(getMsg("v8.gui.connection"));
		mUsernameLabel = new JLabel(getMsg("v8.gui.username"));
		
		mDriverValue = getJTextField(mDriver);
		mConnectionValue = getJTextField(mConnection);
		mUsernameValue = getJTextField(mUsername);
		
		// The row advances after each value, giving driver on row 0, connection on row 1 and
		// username on row 2.
		int row = 0;
		add(mDriverLabel, getConstraints(0, row));
		add(mDriverValue, getConstraints(1, row++));
		add(mConnectionLabel, getConstraints(0, row));
		add(mConnectionValue, getConstraints(1, row++));
		add(mUsernameLabel, getConstraints(0, row));
		add(mUsernameValue, getConstraints(1, row++));
	} // afterPropertiesSet()
	
	
	// Helper methods --------------------------------------------------------
	private JTextField getJTextField(String aValue) {
		// Not editable, so the panel only displays the configuration and never changes it.
		JTextField result = new JTextField(aValue);
		result.setEditable(false);
		
		return result;
	} // getJTextField()

	
    @Override
    protected GridBagConstraints getConstraints(int aX, int aY) {
		// Captions in column 0 and values in column 1 keep their natural size, anchored west, with
		// 4 by 2 pixels of internal padding.
		return new GridBagConstraints(aX, aY, 1, 1,
		    1.0, 1.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, getPanelInset(), 4, 2);
	} // getConstraints()

	
	// Dependency injection --------------------------------------------------
    public void setConnection(String aConnection) {
    	// Read only in afterPropertiesSet; a value set after that is not displayed.
    	mConnection = aConnection;
    } // setConnection()

    
    public void setDriver(String aDriver) {
    	mDriver = aDriver;
    } // setDriver()

    
    public void setUsername(String aUsername) {
    	mUsername = aUsername;
    } // setUsername()
    
    
} // class DatabasePanel
