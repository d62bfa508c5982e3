/*
 * Header bean for TAS files, adding the TAS system user ID and an environment indicator to
 * GasHeader.
 */
package uk.co.zaltenex.valid8.parser.gas;

import uk.co.zaltenex.valid8.model.gas.EnvironmentType;

public class TasHeader extends GasHeader {

	/**
	 * The environment indicator holds the EnvironmentType that GasHeaderParser derives from the
	 * fourth token, not the raw text.
	 */
	private EnvironmentType mEnvironmentIndicator;
	private String mTasSystemUserId;
	
	public EnvironmentType getEnvironmentIndicator() {
		return mEnvironmentIndicator;
	}
	
	public void setEnvironmentIndicator(EnvironmentType aEnvironmentIndicator) {
		mEnvironmentIndicator = aEnvironmentIndicator;
	}

	public String getTasSystemUserId() {
		return mTasSystemUserId;
	}

	public void setTasSystemUserId(String aTasSystemUserId) {
		mTasSystemUserId = aTasSystemUserId;
	}


	
	
}
