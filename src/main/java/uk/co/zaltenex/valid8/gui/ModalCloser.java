package uk.co.zaltenex.valid8.gui;

import javax.swing.JDialog;

/**
 * A worker thread that can close a modal dialog a given period after it has been opened.
 */
public class ModalCloser extends Thread {
    private final int mDelay;

    private final JDialog mTarget;

    /**
     * Constructor. Create the thread.
     * 
     * @param aDelay
     *            the period of delay before the window is closed
     * @param aTarget
     *            the dialog to close
     */
    public ModalCloser(int aDelay, JDialog aTarget) {
        mDelay = aDelay;
        mTarget = aTarget;
    }

    @Override
    public void run() {
        try {
            // The delay is in milliseconds; for example, 3000 closes the dialog after three
            // seconds.
            sleep(mDelay);
        }
        catch (InterruptedException ie) {
            ie.printStackTrace(System.out);
        }
        finally {
            // dispose runs in finally, so an interrupted sleep closes the dialog early instead of
            // leaving it open.
            mTarget.dispose();
        }
    }
}
