/*
 * Holds the fields of a DTC header as plain strings, and derives the flow name and version from
 * the combined flow id and version field. The first five characters are the flow id and the rest
 * is the version. The flow and version getters throw if that field is null or shorter than five
 * characters.
 */
package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.parser.Header;

/**
 * Header object for DTC files.
 * 
 */
public class DtcHeader implements Header {
	private String mGroup;
	private String mFileIdentifier;
	private String mFlowIdAndVersion;
	private String mFromRoleCode;
	private String mFromParticipant;
	private String mToRoleCode;
	private String mToParticipant;
	private String mCreationDate;
	private String mSendingApplicationId;
	private String mReceivingApplicationId;
	private String mBroadcast;
	private String mTestFlag;

	/**
	 * Returns the first five characters unchanged, keeping the leading letter and zeros, so
	 * "D0033001" gives "D0033".
	 */
	@Override
	public String getFormattedFlow() {
		return mFlowIdAndVersion.substring(0, 5);
	}

	/**
	 * Only a leading 'D' triggers the numeric parse, so "D0033" gives "33" while any other first
	 * character returns the five characters as they are. A non-numeric tail after 'D' throws
	 * NumberFormatException.
	 */
	@Override
	public String getFlow() {
		// Flows such as "D0033" are reduced to their number without leading zeros
		String flow = mFlowIdAndVersion.substring(0, 5);
		if (flow.charAt(0) == 'D') {
			return Integer.toString(Integer.parseInt(flow.substring(1)));
		}
		return flow;
	}

	/**
	 * Everything after the fifth character, so "D0033001" yields "001"; a field of exactly five
	 * characters gives an empty version.
	 */
	@Override
	public String getVersion() {
		return mFlowIdAndVersion.substring(5);
	}

	public String getGroup() {
		return mGroup;
	}

	public void setGroup(String aGroup) {
		mGroup = aGroup;
	}

	public String getBroadcast() {
		return mBroadcast;
	}

	public void setBroadcast(String aBroadcast) {
		mBroadcast = aBroadcast;
	}

	public String getCreationDate() {
		return mCreationDate;
	}

	public void setCreationDate(String aCreationDate) {
		mCreationDate = aCreationDate;
	}

	public String getFileIdentifier() {
		return mFileIdentifier;
	}

	public void setFileIdentifier(String aFileIdentifier) {
		mFileIdentifier = aFileIdentifier;
	}

	public String getFlowIdAndVersion() {
		return mFlowIdAndVersion;
	}

	public void setFlowIdAndVersion(String aFlowIdAndVersion) {
		mFlowIdAndVersion = aFlowIdAndVersion;
	}

	public String getFromParticipant() {
		return mFromParticipant;
	}

	public void setFromParticipant(String aFromParticipant) {
		mFromParticipant = aFromParticipant;
	}

	public String getFromRoleCode() {
		return mFromRoleCode;
	}

	public void setFromRoleCode(String aFromRoleCode) {
		mFromRoleCode = aFromRoleCode;
	}

	public String getReceivingApplicationId() {
		return mReceivingApplicationId;
	}

	public void setReceivingApplicationId(String aReceivingApplicationId) {
		mReceivingApplicationId = aReceivingApplicationId;
	}

	public String getSendingApplicationId() {
		return mSendingApplicationId;
	}

	public void setSendingApplicationId(String aSendingApplicationId) {
		mSendingApplicationId = aSendingApplicationId;
	}

	public String getTestFlag() {
		return mTestFlag;
	}

	public void setTestFlag(String aTestFlag) {
		mTestFlag = aTestFlag;
	}

	public String getToParticipant() {
		return mToParticipant;
	}

	public void setToParticipant(String aToParticipant) {
		mToParticipant = aToParticipant;
	}

	public String getToRoleCode() {
		return mToRoleCode;
	}

	public void setToRoleCode(String aToRoleCode) {
		mToRoleCode = aToRoleCode;
	}

}
