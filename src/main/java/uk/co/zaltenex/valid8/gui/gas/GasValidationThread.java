/*
 * Validation thread that loads the flow together with the filename set beforehand, records any
 * Throwable, and always marks itself complete.
 */
package uk.co.zaltenex.valid8.gui.gas;

import uk.co.zaltenex.valid8.gui.ValidationThread;

public class GasValidationThread extends ValidationThread {

	private String mFilename;

	@Override
	public void run() {
		try {
			// mFilename is null here unless setFilename was called before the thread started.
			setFlow(getFlowFactory().loadFlow(getFlowData(), mFilename));
		} catch (Throwable t) {
			setException(t);
		} finally {
			setComplete(true);
		}
	}

	@Override
	public void setFilename(final String aFilename) {
		mFilename = aFilename;
	}
}
