package uk.co.zaltenex.valid8.gui;

import uk.co.zaltenex.valid8.parser.Valid8Flow;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactory;

/**
 * Thread used to run flow validation.
 *
 */
public class ValidationThread extends Thread {
    private Valid8FlowFactory mFlowFactory;
    private byte[] mFlowData;
    private Throwable mException;
    private Valid8Flow mFlow;

    /** flag to indicate the flow has been validated, and this thread ended (for what ever reason). */
    private volatile boolean mComplete;

    /** The name of the file validated. */
    private String mFilename;

    @Override
    public void run() {
        try {
            // Without a filename the one-argument load is used, and with one the filename is
            // passed along as well.
            if (mFilename == null) {
                mFlow = mFlowFactory.loadFlow(mFlowData);
            } else {
                mFlow = mFlowFactory.loadFlow(mFlowData, mFilename);
            }
        } catch (final Throwable t) {
            mException = t;
        } finally {
            // This is set in finally, so it becomes true after success and after failure alike.
            mComplete = true;
        }
    }

    /**
     * @return the mComplete
     */
    public boolean getComplete() {
        return mComplete;
    }

    /**
     * @return the mFlowFactory
     */
    public Valid8FlowFactory getFlowFactory() {
        return mFlowFactory;
    }

    /**
     * @param aFlowFactory the mFlowFactory to set
     */
    public void setFlowFactory(final Valid8FlowFactory aFlowFactory) {
        mFlowFactory = aFlowFactory;
    }

    /**
     * @return the mException
     */
    public Throwable getException() {
        return mException;
    }

    /**
     * @return the mFlow
     */
    public Valid8Flow getFlow() {
        return mFlow;
    }

    /**
     * @param aFlowData the mFlowData to set
     */
    public void setFlowData(final byte[] aFlowData) {
        mFlowData = aFlowData;
    }

    /**
     * mComplete.
     * @param aComplete flag to indicate the flow has been validated, and this thread ended (for what ever reason).
     */
    public void setComplete(final boolean aComplete) {
        mComplete = aComplete;
    }

    /**
     * mException.
     * @param aException the exception
     */
    public void setException(final Throwable aException) {
        mException = aException;
    }

    /**
     * @return the mFlowData
     */
    public byte[] getFlowData() {
        return mFlowData;
    }

    /**
     * mFlow.
     * @param aFlow the mFlow to set
     */
    public void setFlow(final Valid8Flow aFlow) {
        mFlow = aFlow;
    }

    /**
     * The name of the file validated.
     * @param aFilename the name of the file validated.
     */
    public void setFilename(final String aFilename) {
        mFilename = aFilename;
    }
}
