package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.exporter.Exporter;
import uk.co.zaltenex.valid8.exporter.FormfillXmlExporter;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.FlowError;
import uk.co.zaltenex.valid8.parser.GroupError;
import uk.co.zaltenex.valid8.parser.ItemError;
import uk.co.zaltenex.valid8.parser.Valid8Flow;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;
import uk.co.zaltenex.valid8.util.ByteArrayLoader;

/**
 * Executes a single or bulk flow validation.
 *
 */
public abstract class ValidationPanel extends Valid8Panel {
    private static final long serialVersionUID = 8586515652023694537L;
    private OptionsPanel mOptionsPanel;

    /** A panel used for choosing a file, files or directories. */
    private FileChoosingPanel mFileChoosingPanel;
    /** loads the flows. */
    private Valid8FlowFactory mFlowFactory;

    @Autowired
    @Qualifier("v8_byteArrayLoader")
    private ByteArrayLoader mByteArrayLoader;

    /**
     * Sets up the panel.
     */
    protected void setUpInput() {
        // The input panel's own layout manager must be set before any of the rows below are added.
        getInputPanel().setLayout(getPanelLayout());

        // One listener is kept on the panel, so the execute panel fires the same validation
        // handler the rest of the class can reach through getListener().
        setListener(new ActionListener() {
            public void actionPerformed(final ActionEvent aE) {
                validatePressed();
            }
        });

        getExecutePanel().addActionListener(getListener());

        // Each row++ moves down one row: the options sit at row 0, the file chooser at row 1 and
        // the execute panel at row 2.
        int row = 0;
        getInputPanel().add(mOptionsPanel, getConstraints(row++, 0));
        getInputPanel().add(mFileChoosingPanel, getConstraints(row++, 0));
        getInputPanel().add(getExecutePanel(), getConstraints(row++, 0));
    }

    /**
     * loads the selected file and validates it on a separate thread, then shows the result.
     */
    public void validatePressed() {
        // Clearing first means the "specify a file" message, or a blank after a logged failure,
        // never appears beside an earlier run's result.
        getResults().setText("");

        final File f = mFileChoosingPanel.getFile();

        // With no file chosen, nothing is loaded and the flow factory is left as it was.
        if (f == null) {
            getResults().setText(getMsg("v8.gui.msg.specifyFile"));
            return;
        }

        try {
            final byte[] aData = mByteArrayLoader.getData(f);

            // The factory must be configured before the thread is started, because the thread is
            // handed this same factory object.
            setUpFlowFactory();

            final ValidationThread thread = loadValidationThread(aData);

            getDisplay().setText("");

            startLogging();

            thread.start();
            // Polls every 250 ms. The thread sets its flag in a finally block, so the wait also
            // ends when loading fails. An interrupt only prints its trace, and the wait goes on.
            while (!thread.getComplete()) {
                try {
                    Thread.sleep(250);
                } catch (final InterruptedException ie) {
                    ie.printStackTrace();
                }
            }

            final Throwable ex = thread.getException();

            // Rethrowing passes a load failure to the catch below, so the results and document are
            // left as they are and the errors are not read.
            if (ex != null) {
                stopLogging();
                throw ex;
            }

            stopLogging();

            // The file counts as valid only when all three error lists are empty. Messages are
            // added in the order flow, group, item, and this code puts no separator between them.
            boolean valid = true;
            final StringBuffer errorMessage = new StringBuffer();
            final ErrorHandler errors = mFlowFactory.getErrors();

            for (final FlowError error : errors.getFlowErrors()) {
                valid = false;

                final String msg = getMsg("v8.gui.flowError", error.getMessage());
                errorMessage.append(msg);
            }

            for (final GroupError error : errors.getGroupErrors()) {
                valid = false;

                final String msg = getMsg("v8.gui.groupError", error.getMessage(), Integer.toString(error.getLineNumber()));
                errorMessage.append(msg);
            }
            for (final ItemError error : errors.getItemErrors()) {
                valid = false;

                final String msg = getMsg("v8.gui.itemError", error.getMessage(), Integer.toString(error.getLineNumber()));
                errorMessage.append(msg);
            }

            if (!valid) {
                getResults().setText(getMsg("v8.gui.msg.fileIsInvalid", errorMessage.toString()));
            } else {
                getResults().setText(getMsg("v8.gui.msg.fileIsValid"));
            }

            // Only a run that built XML hands the exporter to the flow it returns; otherwise the
            // reused exporter still holds an earlier run's document. The cast requires a
            // FormfillXmlExporter.
            final Valid8Flow flow = thread.getFlow();
            if (flow != null && flow.getExporter() != null) {
                displayDocument(((FormfillXmlExporter) flow.getExporter()).getDocument());
            }
        } catch (final Throwable ioe) {
            logStackTrace(ioe);
        }
    }

    /**
     * loads a flow validation thread with the flow data to validate, and the flow factory to use.
     * @param aData
     *            the flow data to validate
     * @return the setup thread
     */
    public ValidationThread loadValidationThread(final byte[] aData) {
        // This returns null unless overridden. A subclass must return a new thread on every call,
        // because a Java Thread can be started only once.
        final ValidationThread thread = getValidationThread();
        thread.setFlowData(aData);
        thread.setFlowFactory(mFlowFactory);

        return thread;
    }

    /**
     * injection method.
     * @param aFlowFactory what to use to load flows
     */
    public void setFlowFactory(final Valid8FlowFactory aFlowFactory) {
        mFlowFactory = aFlowFactory;
    }

    /**
     * injection method.
     * @param aOptionsPanel the panel showing validation options to the user, and allowing their manipulation.
     */
    public void setOptionsPanel(final OptionsPanel aOptionsPanel) {
        mOptionsPanel = aOptionsPanel;
    }

    /*
     * --------------------------------------------- THE FOLLOWING 3 SHOULD BE OVER-RIDDEN BY CONFIGURATION ---------------------------------------------
     */

    /** @return the exporter used to export the validated file to fill in data. Returns null by default. */
    public Exporter getExporter() {
        // A null result is passed straight to the flow factory in setUpFlowFactory.
        return null;
    }

    /**
     * Returns null by default. @return the thread to run for flow validation.
     */
    public ValidationThread getValidationThread() {
        return null;
    }

    /**
     * Configure the flow factory prior to flow validation. Sets the exporter returned by {@link #getExporter()}.
     */
    public void setUpFlowFactory() {
        // This runs before every validation, so the factory always uses the exporter returned at
        // that moment.
        mFlowFactory.setExporter(getExporter());
    }

    /*
     * -----------------------------------------------------------------------------------------------------------------------------
     */

    /**
     * injection method.
     * @param aFileChoosingPanel A panel used for choosing a file, files or directories.
     */
    public void setFileChoosingPanel(final FileChoosingPanel aFileChoosingPanel) {
        mFileChoosingPanel = aFileChoosingPanel;
    }

    /**
     * accessor method.
     * @return the options panel
     */
    public OptionsPanel getOptionsPanel() {
        return mOptionsPanel;
    }

    /**
     * accessor method.
     * @return the flow factory
     */
    public Valid8FlowFactory getFlowFactory() {
        return mFlowFactory;
    }

    /**
     * accessor method.
     * @return the panel for choosing files, or a directory.
     */
    public FileChoosingPanel getFileChoosingPanel() {
        return mFileChoosingPanel;
    }
}
