package uk.co.zaltenex.valid8.parser.betta;

import uk.co.zaltenex.valid8.parser.Header;

/**
 * Implements the elements from the BETTA header.
 */
public class BettaHeader implements Header {
    /** the Group */
    private String mGroup;

    /** the File Type - an 8 character identifier (flow code and version) */
    private String mFileType;

    /** the role of the message */
    private String mMessageRole;

    /** creation time */
    private String mCreationTime;

    /** the sender role code */
    private String mFromRoleCode;

    /** the sender */
    private String mFromParticipantId;

    /** the recipient role code */
    private String mToRoleCode;

    /** the recipient */
    private String mToParticipantId;

    /** sequence number */
    private String mSequenceNumber;

    /** if the file is test or live */
    private String mTestFlag;


    /**
     * @see uk.co.zaltenex.valid8.parser.Header#getFormattedFlow()
     */
    public String getFormattedFlow() {
        // For BETTA the formatted flow name is the plain flow code.
        return getFlow();
    }
    
    /**
     * @see uk.co.zaltenex.valid8.parser.Header#getFlow()
     */
    public String getFlow() {
        // The file type must be exactly 8 characters: a 5-character flow code followed by a
        // 3-character version. "ABCDE001" gives flow "ABCDE". Any other length, or null, gives
        // null.
        if (mFileType != null && mFileType.length() == 8) {
            return mFileType.substring(0, 5);
        }
        return null;
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.Header#getVersion()
     */
    public String getVersion() {
        if (mFileType != null && mFileType.length() == 8) {
            // Takes the last 3 characters, so "ABCDE001" gives "001". This uses the same length
            // rule as getFlow.
            return mFileType.substring(5);
        }
        return null;
    }

    /**
     * @return Returns the group.
     */
    public String getGroup() {
        return mGroup;
    }

    /**
     * @param aGroup The group to set.
     */
    public void setGroup(String aGroup) {
        // The setters store values as given with no checks, so length rules apply only when
        // getFlow and getVersion read them.
        mGroup = aGroup;
    }

    /**
     * @return Returns the creationTime.
     */
    public String getCreationTime() {
        return mCreationTime;
    }

    /**
     * @param aCreationTime The creationTime to set.
     */
    public void setCreationTime(String aCreationTime) {
        mCreationTime = aCreationTime;
    }

    /**
     * @return Returns the fileType.
     */
    public String getFileType() {
        return mFileType;
    }

    /**
     * @param aFileType The fileType to set.
     */
    public void setFileType(String aFileType) {
        mFileType = aFileType;
    }

    /**
     * @return Returns the fromParticipantId.
     */
    public String getFromParticipantId() {
        return mFromParticipantId;
    }

    /**
     * @param aFromParticipantId The fromParticipantId to set.
     */
    public void setFromParticipantId(String aFromParticipantId) {
        mFromParticipantId = aFromParticipantId;
    }

    /**
     * @return Returns the fromRoleCode.
     */
    public String getFromRoleCode() {
        return mFromRoleCode;
    }

    /**
     * @param aFromRoleCode The fromRoleCode to set.
     */
    public void setFromRoleCode(String aFromRoleCode) {
        mFromRoleCode = aFromRoleCode;
    }

    /**
     * @return Returns the messageRole.
     */
    public String getMessageRole() {
        return mMessageRole;
    }

    /**
     * @param aMessageRole The messageRole to set.
     */
    public void setMessageRole(String aMessageRole) {
        // The raw role text is mapped through BettaMessageRole.getRole in checkAliasing to decide
        // whether the message is a response.
        mMessageRole = aMessageRole;
    }

    /**
     * @return Returns the sequenceNumber.
     */
    public String getSequenceNumber() {
        return mSequenceNumber;
    }

    /**
     * @param aSequenceNumber The sequenceNumber to set.
     */
    public void setSequenceNumber(String aSequenceNumber) {
        mSequenceNumber = aSequenceNumber;
    }

    /**
     * @return Returns the testFlag.
     */
    public String getTestFlag() {
        return mTestFlag;
    }

    /**
     * @param aTestFlag The testFlag to set.
     */
    public void setTestFlag(String aTestFlag) {
        mTestFlag = aTestFlag;
    }

    /**
     * @return Returns the toParticipantId.
     */
    public String getToParticipantId() {
        return mToParticipantId;
    }

    /**
     * @param aToParticipantId The toParticipantId to set.
     */
    public void setToParticipantId(String aToParticipantId) {
        mToParticipantId = aToParticipantId;
    }

    /**
     * @return Returns the toRoleCode.
     */
    public String getToRoleCode() {
        return mToRoleCode;
    }

    /**
     * @param aToRoleCode The toRoleCode to set.
     */
    public void setToRoleCode(String aToRoleCode) {
        mToRoleCode = aToRoleCode;
    }
}
