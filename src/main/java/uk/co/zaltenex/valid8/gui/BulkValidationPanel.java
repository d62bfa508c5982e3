/*
 * Validates every plain file in a chosen directory, one after another, and appends a valid or
 * invalid verdict for each to the results area. setUpInput stacks the options panel, directory
 * chooser and execute button, and wires the button to validatePressed. For each file the bytes are
 * loaded, the shared flow factory gets its exporter, and a ValidationThread from the subclass runs
 * the validation while this method polls until it finishes. The flow, group and item errors are
 * then read back from that same flow factory. Subclasses must override getValidationThread, since
 * the version here throws.
 */
package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.exporter.Exporter;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.FlowError;
import uk.co.zaltenex.valid8.parser.GroupError;
import uk.co.zaltenex.valid8.parser.ItemError;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;
import uk.co.zaltenex.valid8.util.ByteArrayLoader;

public abstract class BulkValidationPanel extends Valid8Panel {

	
	// Constants -------------------------------------------------------------
	private static final long serialVersionUID = -8183131552968996974L;
	
	    
    // Logger ----------------------------------------------------------------
    @LogEnabled
    private static Logger mLogger;
    
	    
    // Members (instance) ----------------------------------------------------
    private OptionsPanel mOptionsPanel;
    private DirectoryChoosingPanel mDirectoryChoosingPanel;
    private Valid8FlowFactory mFlowFactory;
    
    /**
     * Reads each chosen file into the byte array handed to the validation thread.
     */
    @Autowired
	@Qualifier("v8_byteArrayLoader")
	private ByteArrayLoader mByteArrayLoader;
    
    
	// Overridden methods-----------------------------------------------------	
	@Override
	protected void setUpInput() {
		// Rows 0, 1 and 2 hold the options panel, directory chooser and execute button, in that
		// order.
		getInputPanel().setLayout(getPanelLayout());
		
		setListener(new ActionListener() {
			public void actionPerformed(ActionEvent aE) {
				validatePressed();
			}
		});
		
		getExecutePanel().addActionListener(getListener());
		int row = 0;
		getInputPanel().add(mOptionsPanel, getConstraints(row++, 0));
		getInputPanel().add(mDirectoryChoosingPanel, getConstraints(row++, 0));
		getInputPanel().add(getExecutePanel(), getConstraints(row++, 0));
	} // setUpInput()


	public void validatePressed() {
	
		// Clears earlier output so a run that stops early shows only its own message.
		getResults().setText("");
		File directory = mDirectoryChoosingPanel.getDirectory();
		
		if (directory == null) {
			
			getResults().setText(getMsg("v8.gui.msg.specifyDirectoty"));
			
			return;			
		}

        File[] files = directory.listFiles(new FileOnlyFilter());
			
		// listFiles returns null when the directory cannot be read
		if (files == null || files.length == 0) {
				
			getResults().setText(getMsg("v8.gui.msg.emptyDirectoty",
				directory.getName()));
				
			return;
				
		} // if
				
		// The display is cleared once here, while the verdict for every file is appended to the
		// results text below.
		getDisplay().setText("");
			
		for ( File file : files ) {
				
			try {
				byte[] data = this.mByteArrayLoader.getData( file );
				
				// Re-applied before each file so the factory carries the current exporter for that
				// run.
				setUpFlowFactory();
				ValidationThread validationThread =
				   setupValidationThread(data, file);
				
				startLogging();
				validationThread.start();
				
				// Polls every 250 ms until the thread marks itself complete; an interrupt is only
				// logged and polling carries on.
				while (validationThread.getComplete() == false) {
					try {
						Thread.sleep(250);
					}
					catch (InterruptedException ie) {
						mLogger.info("Interrupted", ie);
					} // catch
				} // while
					
				// A failure inside the thread is rethrown here so the catch below logs it; the
				// verdict is then skipped for that file.
				Throwable exception = validationThread.getException();
				
				// stopLogging runs on both paths, so the logging started above ends before the
				// failure propagates.
				if (exception != null) {
					stopLogging();
					throw exception;
				}
				
				stopLogging();

				// Any flow, group or item error marks the file invalid; a file with none of the
				// three is reported valid.
				boolean validFile = true;
				StringBuffer errorMessage = new StringBuffer();

				ErrorHandler errorHandler = mFlowFactory.getErrors();
					
				Collection errors = errorHandler.getFlowErrors();
				Iterator errorIter = errors.iterator();
				
				while (errorIter.hasNext()) {
					validFile = false;
					FlowError me = (FlowError) errorIter.next();
					// Flow errors carry no line number, unlike the group and item errors collected
					// below.
					String msg = getMsg("v8.gui.flowError", me.getMessage());
					errorMessage.append(msg);
				} // while
					
				errors = errorHandler.getGroupErrors();
				errorIter = errors.iterator();
	
				while (errorIter.hasNext()) {
					validFile = false;
					GroupError me = (GroupError) errorIter.next();
					String msg = getMsg("v8.gui.groupError", me.getMessage(),
					   Integer.toString(me.getLineNumber()));
					errorMessage.append(msg);
				} // while
					
	
				errors = errorHandler.getItemErrors();
				errorIter = errors.iterator();
					
				while (errorIter.hasNext()) {
					validFile = false;
					ItemError me = (ItemError) errorIter.next();
					String msg = getMsg("v8.gui.itemError", me.getMessage(),
					   Integer.toString(me.getLineNumber()));
					errorMessage.append(msg);
				} // while
					
				if (validFile) {
					String msg = getMsg("v8.gui.msg.bulkFileIsValid",
					   file.getName());
					// Each verdict is appended after a blank line, in the order listFiles returned
					// the files, which is not guaranteed to be sorted.
					getResults().setText(getResults().getText() + "\n\n" + msg);
				}
				else {
					String msg =
					   getMsg("v8.gui.msg.bulkFileIsInvalid", file.getName(),
					   errorMessage.toString());
					getResults().setText(getResults().getText() + "\n\n" + msg);				
				}

			} catch (Throwable ioe) {
				// A failure for one file, including one rethrown from the thread, is logged; the
				// loop then moves on to the next file and shows no verdict for this one.
				logStackTrace(ioe);					
			}
		} // for
			
	} // validatePressed()

	
	public void setFlowFactory(Valid8FlowFactory aFlowFactory) {
		mFlowFactory = aFlowFactory;
	} // setFlowFactory()
	
	
	public void setOptionsPanel(OptionsPanel aOptionsPanel) {
		mOptionsPanel = aOptionsPanel;
	} // setOptionsPanel()
	
	
	/**
	 * Returns null, so unless a subclass overrides it the flow factory is given no exporter.
	 */
	public Exporter getExporter() {
		return null;
	} // getExporter()
	
	
	public void setUpFlowFactory() {
		mFlowFactory.setExporter(getExporter());
	} // setUpFlowFactory()
	
	
	public void setDirectoryChoosingPanel(
	    DirectoryChoosingPanel aDirectoryChoosingPanel) {
		mDirectoryChoosingPanel = aDirectoryChoosingPanel;	
	} // setDirectoryChoosingPanel()

	
	public OptionsPanel getOptionsPanel() {
		return mOptionsPanel;
	} // getOptionsPanel()
	
	
	public Valid8FlowFactory getFlowFactory() {
		return mFlowFactory;
	} // getFlowFactory()
	
	
	/**
	 * Takes a thread from getValidationThread and gives it this file's data, its name and the
	 * shared flow factory.
	 */
	protected ValidationThread setupValidationThread(byte[] aData, File aFile) {
		// Called once per file, so each file runs on the thread that getValidationThread returns
		// for that call.
		ValidationThread result = getValidationThread();
		
		result.setFlowData(aData);
		result.setFlowFactory(mFlowFactory);
		result.setFilename(aFile.getName());
		
		return result;
	} // setupValidationThread()
		
	
	/**
	 * Throws a must-be-overridden message naming this method and the runtime class; subclasses
	 * supply the concrete thread.
	 */
	public ValidationThread getValidationThread() {
		throw new RuntimeException(getMsg("v8.mustBeOverridden",
		   "getValidationThread()", this.getClass().getName()));
	} // getValidationThread()	
	
	public DirectoryChoosingPanel getDirectoryChoosingPanel(){
		return mDirectoryChoosingPanel;
	}
} // class BulkValidationPanel
