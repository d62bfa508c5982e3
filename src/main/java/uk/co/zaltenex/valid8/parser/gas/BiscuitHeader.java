/*
 * Holds the fields of a Biscuit-variant gas file header as raw strings, on top of the fields
 * shared by every GasHeader. Each setter stores its argument unchanged and each getter returns it.
 * Nothing is parsed or checked, so values such as the record count stay text. Its one difference
 * in behaviour from GasHeader is that getVersion reports the stored flow version instead of the
 * base class's fixed "001".
 */
package uk.co.zaltenex.valid8.parser.gas;

public class BiscuitHeader extends GasHeader {

  private String mSendingOrganisationId;
  private String mSendingDepartmentId;
  private String mRecipientOrganisationId;
  private String mRecipientDepartmentId;
  /**
   * Backs both getFlowVersion and getVersion, so until setFlowVersion is called this header
   * reports a null version instead of the base default.
   */
  private String mFlowVersion;
  private String mTestFlag;
  private String mFilename;
  private String mFileIdentifier;
  /**
   * Kept as text; nothing in this class checks that it is numeric or compares it with any count.
   */
  private String mRecordCount;
  private String mAcceptanceCode;
  
  public String getAcceptanceCode() {
    return mAcceptanceCode;
  }
  
  public void setAcceptanceCode(String aAcceptanceCode) {
    mAcceptanceCode = aAcceptanceCode;
  }

  public String getRecordCount() {
    return mRecordCount;
  }

  public void setRecordCount(String aRecordCount) {
    mRecordCount = aRecordCount;
  }

  public String getFileIdentifier() {
    return mFileIdentifier;
  }

  public void setFileIdentifier(String aFileIdentifier) {
    mFileIdentifier = aFileIdentifier;
  }

  public String getFilename() {
    return mFilename;
  }

  public void setFilename(String aFilename) {
    mFilename = aFilename;
  }

  public String getFlowVersion() {
    return mFlowVersion;
  }
  /**
   * Replaces GasHeader's fixed "001" so the version comes from the parsed header field.
   */
  @Override
  public String getVersion() {
    return mFlowVersion;
  }
  
  public void setFlowVersion(String aFlowVersion) {
    mFlowVersion = aFlowVersion;
  }

  public String getRecipientDepartmentId() {
    return mRecipientDepartmentId;
  }

  public void setRecipientDepartmentId(String aRecipientDepartmentId) {
    mRecipientDepartmentId = aRecipientDepartmentId;
  }

  public String getRecipientOrganisationId() {
    return mRecipientOrganisationId;
  }

  public void setRecipientOrganisationId(String aRecipientOrganisationId) {
    mRecipientOrganisationId = aRecipientOrganisationId;
  }

  public String getSendingDepartmentId() {
    return mSendingDepartmentId;
  }

  public void setSendingDepartmentId(String aSendingDepartmentId) {
    mSendingDepartmentId = aSendingDepartmentId;
  }

  public String getSendingOrganisationId() {
    return mSendingOrganisationId;
  }

  public void setSendingOrganisationId(String aSendingOrganisationId) {
    mSendingOrganisationId = aSendingOrganisationId;
  }

  public String getTestFlag() {
    return mTestFlag;
  }

  public void setTestFlag(String aTestFlag) {
    mTestFlag = aTestFlag;
  }

}
