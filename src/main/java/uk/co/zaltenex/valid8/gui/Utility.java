/*
 * Sets up the main application window. afterPropertiesSet sizes the frame to two thirds of the
 * screen and centres it, adds an info menu and a tab for each of six injected panels, then
 * validates the layout. The panels, the message manager and the splash screen must all be injected
 * before afterPropertiesSet, because initialise reads them at once. Subclasses supply only the
 * title, through getCaption. go then shows the frame and makes closing it exit the program.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;

public abstract class Utility extends JFrame implements MessageManagerAware, InitializingBean  {

	private static final long serialVersionUID = -5567998510404301263L;

	private DatabaseScreen mDatabaseScreen;
	private ValidationPanel mValidationPanel;
	private FormatPanel mFormatPanel;
	private ReformatPanel mReformatPanel;
	private StructurePanel mStructurePanel;
	private ItemPanel mItemPanel;
	private DicPanel mDicPanel;
	private FlowsPanel mFlowsPanel;
	private BulkValidationPanel mBulkValidationPanel;
	private MessageManager mMessageManager;
	private SplashScreen mSplashScreen;

	private final JMenuBar mMenuBar = new JMenuBar();
	private JMenu mMainMenu;
	private JMenuItem mDatabase;
	private JMenuItem mAbout; 
	private JTabbedPane mTabs;
	
	public void setSplashScreen(SplashScreen aSplashScreen) {
		mSplashScreen = aSplashScreen;
	}
	
	public SplashScreen getSplash(){
		return mSplashScreen;
	}

	public void go() {
		this.setVisible(true);
		// Closing the window ends the JVM instead of only hiding the frame.
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	private void initialise() {

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		double width = screenSize.getWidth();
		double height = screenSize.getHeight();

		// On a 1920 by 1080 screen this gives 1267.2 by 712.8, cut to a 1267 by 712 frame, and the
		// origin is (1920 - 1267.2) / 2 = 326.4 and (1080 - 712.8) / 2 = 183.6, cut to (326, 183).
		double mHoriz = (width * 0.66d);
		double mVert = (height * 0.66d);

		setTitle(getCaption());
		setSize(new Dimension((int) mHoriz, (int) mVert));

		double x = (width - mHoriz) / 2.0d;
		double y = (height - mVert) / 2.0d;

		setLocation((int) x, (int) y);

		mMainMenu = new JMenu(getMsg("v8.gui.menu.info"));
		mDatabase = new JMenuItem(getMsg("v8.gui.menu.database"));
		mAbout = new JMenuItem(getMsg("v8.gui.menu.about"));

		mMainMenu.add(mDatabase);
		mMainMenu.add(mAbout);
		mMenuBar.add(mMainMenu);

		// The menu bar goes into the content pane's north region instead of being set as the
		// frame's menu bar, and the tabs fill the centre below it.
		getContentPane().add(mMenuBar, BorderLayout.NORTH);

		mAbout.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent aE) {
				// The splash is modal, so it stays in front until the mouse is released over it.
				mSplashScreen.showSplashAndWait();
			}
		});
		
		mDatabase.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent aE) {
				mDatabaseScreen.setVisible(true);
			}
		});

		mTabs = new JTabbedPane(JTabbedPane.TOP);

		// Tabs appear in the order they are added, so tab index 0 is validation and index 5 is
		// bulk validation.
		mTabs.addTab(getMsg("v8.gui.pane.validation"), mValidationPanel);
		mTabs.addTab(getMsg("v8.gui.pane.structure"), mStructurePanel);
		mTabs.addTab(getMsg("v8.gui.pane.item"), mItemPanel);
		mTabs.addTab(getMsg("v8.gui.pane.dic"), mDicPanel);
		mTabs.addTab(getMsg("v8.gui.pane.flows"), mFlowsPanel);
		mTabs.addTab(getMsg("v8.gui.pane.bulk"), mBulkValidationPanel);

		getContentPane().add(mTabs, BorderLayout.CENTER);
	}

	protected String getMsg(String aMsgId, Object... aParams) {
		return mMessageManager.getMessage(aMsgId, aParams);
	}

	public abstract String getCaption();

	public void setMessageManager(MessageManager aMessageManager) {
		mMessageManager = aMessageManager;
	}

	public void afterPropertiesSet() throws Exception {
		initialise();
		// validate lays out the components that were added after the frame was sized.
		this.validate();
	}

	public void setValidationPanel(ValidationPanel aValidationPanel) {
		mValidationPanel = aValidationPanel;
	}

	public void setFormatPanel(FormatPanel aFormatPanel) {
		mFormatPanel = aFormatPanel;
	}

	public void setReformatPanel(ReformatPanel aReformatPanel) {
		mReformatPanel = aReformatPanel;
	}

	public void setStructurePanel(StructurePanel aStructurePanel) {
		mStructurePanel = aStructurePanel;
	}

	public void setItemPanel(ItemPanel aItemPanel) {
		mItemPanel = aItemPanel;
	}

	public void setDicPanel(DicPanel aDicPanel) {
		mDicPanel = aDicPanel;
	}

	public void setFlowsPanel(FlowsPanel aFlowsPanel){
		mFlowsPanel = aFlowsPanel;
	}
	
	public void setDatabaseScreen(DatabaseScreen aDatabaseScreen) {
		mDatabaseScreen = aDatabaseScreen;
	}

	public void setBulkValidationPanel(
			BulkValidationPanel aBulkValidationPanel) {
		mBulkValidationPanel = aBulkValidationPanel;
	}

	public FormatPanel getFormatPanel(){
		return mFormatPanel;
	}
	
	public ReformatPanel getReformatPanel(){
		return mReformatPanel;
	}

}
