/*
 * Base for the tool's tabs: a left and right split with an input panel on the left, filled by the
 * subclass, and an output panel on the right. The output panel holds an XML display on top and
 * Results and Console tabs below. afterPropertiesSet runs setUpInput, then setUpOutput, then
 * places both panels, so the result areas exist only after setUpInput. startLogging and
 * stopLogging attach and detach the console appender around a run, while displayDocument and
 * logStackTrace write into the display and results areas.
 */
package uk.co.zaltenex.valid8.gui;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.spi.AppenderAttachable;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.xml.transform.TransformerException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.util.XmlWriter;

public abstract class Valid8Panel extends JSplitPane implements MessageManagerAware, InitializingBean {

	private static final long serialVersionUID = 5706538323615546731L;

	@LogEnabled
	private static Logger mLogger;

	/**
	 * The flow factories, builders and checkers log under this package, so the console listens
	 * there rather than on this class's own logger.
	 */
	private static final String LOGGING_ROOT = "uk.co.zaltenex.valid8";
	
	private MessageManager mMessageManager;

	private JTextArea mResults;
	private JTextArea mDisplay;
	private JTextArea mConsole;

	private JScrollPane mDisplayWindow;
	private JScrollPane mConsoleWindow;
	private JScrollPane mResultsWindow;

	private JTabbedPane mOutputTabs;
	private JSplitPane mOutputPane;
	
	/**
	 * Set by the subclass in setUpInput and read back through getListener, so it can be wired to
	 * the execute panel.
	 */
	private ActionListener mListener;
	
	@Autowired 
	@Qualifier("v8_betta_gui_textAreaAppender")
	private TextAreaAppender mAppender;
	
	@Autowired 
	@Qualifier("v8_betta_gui_standardPanel")
	private StandardPanel mInputPanel;
	
	@Autowired 
	@Qualifier("v8_betta_gui_standardPanel")
	private StandardPanel mOutputPanel;
	
	/**
	 * mHorizontalDividerPosition sets the output pane's divider between the display and the tabs,
	 * and mVerticalDividerPosition sets this split's divider between input and output. Both are
	 * read only in setUpOutput, so their setters take effect only before afterPropertiesSet.
	 */
	private int mHorizontalDividerPosition = 250;
	private int mVerticalDividerPosition = 300;

	private final Insets mInsets = new Insets(1,1,1,1);
	private GridBagLayout mPanelLayout = new GridBagLayout(); 

	@Autowired 
	@Qualifier("v8_betta_gui_executePanel")
	private ExecutePanel mExecutePanel;
	
	@Autowired
	@Qualifier("v8_xmlStructureWriter")
	private XmlWriter mXmlWriter;
	
	public void setXmlWriter(XmlWriter aXmlWriter) {
		mXmlWriter = aXmlWriter;
	}

	public Valid8Panel(){
		super(JSplitPane.HORIZONTAL_SPLIT);
	}
	
	protected abstract void setUpInput();
	
	protected void setUpOutput(){
		
		mOutputTabs = new JTabbedPane();
		mOutputPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

		mResults = new JTextArea();
		mDisplay = new JTextArea();
		mConsole = new JTextArea();
		
		mDisplayWindow = new JScrollPane(mDisplay);
		mConsoleWindow = new JScrollPane(mConsole);
		mResultsWindow = new JScrollPane(mResults);

		// From here on the appender writes into this panel's console tab.
		mAppender.setTarget(mConsole);
		
		mOutputPane.setTopComponent(mDisplayWindow);
		mOutputPane.setBottomComponent(mOutputTabs);

		final Border b = new LineBorder(Color.BLACK);
		mOutputPanel.setBorder(b);
		
		mOutputPanel.setLayout(mPanelLayout);

		setupOutputText(mDisplay);
		setupOutputText(mConsole);
		setupOutputText(mResults);

		mOutputTabs.addTab(getMsg("v8.gui.tab.results"),mResultsWindow); 
		mOutputTabs.addTab(getMsg("v8.gui.tab.console"),mConsoleWindow);
		
		mOutputPanel.add(mOutputPane,getConstraints(0,0));
		
		setDividerLocation(mVerticalDividerPosition);
		mOutputPane.setDividerLocation(mHorizontalDividerPosition);
		
	}

	private void setupOutputText(JTextArea aArea){
		aArea.setBorder(new LineBorder(Color.BLACK));
		aArea.setBackground(Color.WHITE);
	}
	
	/**
	 * Takes the row first, although GridBagConstraints wants the column (gridx) first, so the two
	 * are swapped here, and BOTH makes the component fill its cell.
	 */
	protected GridBagConstraints getConstraints(int aRow, int aColumn){
		return new GridBagConstraints(aColumn, aRow, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, mInsets, 0, 0 );
	}
	
	protected void startLogging(){
		// Clearing first leaves only this run's log lines in the console. The cast below needs the
		// SLF4J binding to be logback, whose loggers accept appenders.
		mAppender.clear();
		((AppenderAttachable<ILoggingEvent>)LoggerFactory.getLogger(LOGGING_ROOT)).addAppender(mAppender);
	}
	
	/**
	 * Each startLogging needs a matching call here, or the appender stays attached and keeps
	 * copying package log lines into the console.
	 */
	protected void stopLogging(){
		((AppenderAttachable<ILoggingEvent>)LoggerFactory.getLogger(LOGGING_ROOT)).detachAppender(mAppender);
	}
	
	/**
	 * A null document is ignored. The text comes from the XML writer, decoded as UTF-8.
	 */
	public void displayDocument(Document aDocument){
		
		if(aDocument != null){
			
			try {
			
				mDisplay.setText(mXmlWriter.domToString(aDocument));
				
			} catch (TransformerException te) {
				// On a transform failure the display keeps its previous text, and the error goes
				// to the Results tab and to the log.
				mResults.setText(getMsg("v8.gui.exception.xmlError",te.getMessage()));
				mLogger.error(getMsg("v8.gui.exception.error"),te);
			}
			
		}
		
	}
	
	/**
	 * Writes the whole cause chain into the Results area, replacing its text. For an exception A
	 * caused by B, the result is A's trace followed by B's trace wrapped in the causedBy message.
	 */
	protected void logStackTrace(Throwable aCause){
		StringBuffer buff = new StringBuffer(stringifyStacktrace(aCause)); 
		// The loop reassigns aCause to walk down the chain and stops at the first exception that
		// has no cause.
		while( (aCause = aCause.getCause()) != null){
			buff.append(getMsg("v8.gui.exception.causedBy",stringifyStacktrace(aCause)));
		}
		mResults.setText(buff.toString());
	}
	
	private String stringifyStacktrace(Throwable aCause){
		// Line breaks and layout come from the exception and element messages, since each piece is
		// formatted through the message manager.
		StringBuffer buff = new StringBuffer(getMsg("v8.gui.exception.exception",aCause.getClass().getName(),aCause.getMessage()));
		StackTraceElement[] trace = aCause.getStackTrace();
		int max = trace.length;
		for (int loop = 0; loop < max; loop++) {
			buff.append(getMsg("v8.gui.exception.element",trace[loop].toString()));
		}
		return buff.toString();
	}

	public void setMessageManager(MessageManager aMessageManager) {
		mMessageManager = aMessageManager;
	}
	
	/**
	 * setUpOutput also calls this for the tab titles, so the message manager must be injected
	 * before afterPropertiesSet.
	 */
	public String getMsg(String aMessageId, Object...aParams){
		return mMessageManager.getMessage(aMessageId, aParams);
	}

	public void afterPropertiesSet() throws Exception {
		
		setUpInput();
		
		setUpOutput();
		
		setLeftComponent(mInputPanel);
		setRightComponent(mOutputPanel);

	}

	public void setExecutePanel(ExecutePanel aExecutePanel) {
		mExecutePanel = aExecutePanel;
	}

	public void setInputPanel(StandardPanel aInputPanel) {
		mInputPanel = aInputPanel;
	}

	public void setOutputPanel(StandardPanel aOutputPanel) {
		mOutputPanel = aOutputPanel;
	}

	public void setHorizontalDividerPosition(int aDividerPosition) {
		mHorizontalDividerPosition = aDividerPosition;
	}

	public void setVerticalDividerPosition(int aDividerPosition) {
		mVerticalDividerPosition = aDividerPosition;
	}

	public JTextArea getResults() {
		return mResults;
	}

	public StandardPanel getInputPanel() {
		return mInputPanel;
	}

	public GridBagLayout getPanelLayout() {
		return mPanelLayout;
	}

	public ExecutePanel getExecutePanel() {
		return mExecutePanel;
	}

	public JTextArea getDisplay() {
		return mDisplay;
	}

	public ActionListener getListener() {
		return mListener;
	}

	public void setListener(ActionListener aListener) {
		mListener = aListener;
	}

	public void setResults(JTextArea aResults) {
		mResults = aResults;
	}
	
	

}
