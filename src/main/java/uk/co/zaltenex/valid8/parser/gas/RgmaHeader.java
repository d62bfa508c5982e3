/*
 * Header bean for RGMA files, holding originator and recipient IDs with role codes, the file usage
 * code and two counts, all as strings. GasHeaderParser fills them in token order and reuses the
 * same instance across parses.
 */
package uk.co.zaltenex.valid8.parser.gas;

public class RgmaHeader extends GasHeader {
	private String mOriginatorId;
	private String mOriginatorRoleCode;
	private String mRecipientId;
	private String mRecipientRoleCode;
	private String mFileUsageCode;
	/**
	 * Both counts start as "0", so a first header that ends before these tokens reports zero
	 * rather than null. Later short headers keep the previous values.
	 */
	private String mRecordCount = "0";
	private String mTransactionCount = "0";
	
	public String getFileUsageCode() {
		return mFileUsageCode;
	}
	
	public void setFileUsageCode(String aFileUsageCode) {
		mFileUsageCode = aFileUsageCode;
	}
	
	public String getOriginatorId() {
		return mOriginatorId;
	}
	
	public void setOriginatorId(String aOriginatorId) {
		mOriginatorId = aOriginatorId;
	}
	
	public String getOriginatorRoleCode() {
		return mOriginatorRoleCode;
	}
	
	public void setOriginatorRoleCode(String aOriginatorRoleCode) {
		mOriginatorRoleCode = aOriginatorRoleCode;
	}
	
	public String getRecipientId() {
		return mRecipientId;
	}
	
	public void setRecipientId(String aRecipientId) {
		mRecipientId = aRecipientId;
	}
	
	public String getRecipientRoleCode() {
		return mRecipientRoleCode;
	}
	
	public void setRecipientRoleCode(String aRecipientRoleCode) {
		mRecipientRoleCode = aRecipientRoleCode;
	}
	
	
	public String getRecordCount() {
		return mRecordCount;
	}

	public void setRecordCount(String aRecordCount) {
		this.mRecordCount = aRecordCount;
	}

	public String getTransactionCount() {
		return mTransactionCount;
	}

	public void setTransactionCount(String aTransactionCount) {
		this.mTransactionCount = aTransactionCount;
	}

	/**
	 * This describes the header by the file type and flow held in GasHeader.
	 */
	@Override
	public String toString() {
		return String.format("RGMA Header %s, %s", getFileType(), getFlow());
	}
	
}
