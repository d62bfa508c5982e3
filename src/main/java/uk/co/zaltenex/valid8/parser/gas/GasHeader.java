/*
 * Abstract base for gas file headers, holding the fields common to every variant as raw strings.
 * The file type drives getFlow, getFormattedFlow and getFileType alike, so replacing it through
 * setFileType changes the flow name that all three report.
 */
package uk.co.zaltenex.valid8.parser.gas;

import uk.co.zaltenex.valid8.parser.Header;

public abstract class GasHeader implements Header {

    private String mTransactionType;
    private String mFileType;
    private String mGenerationNumber;
    private String mCreationDate;
    private String mCreationTime;

    public String getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(String aCreationDate) {
        mCreationDate = aCreationDate;
    }

    public String getCreationTime() {
        return mCreationTime;
    }

    public void setCreationTime(String aCreationTime) {
        mCreationTime = aCreationTime;
    }

    /**
     * Fixed default that ignores every field; BiscuitHeader overrides it to return its stored flow
     * version.
     */
    @Override
    public String getVersion() {
        return "001";
    }
    
    @Override
    public String getFlow() {
        return mFileType;
    }
    
    @Override
    public String getFormattedFlow() {
        return mFileType;
    }
    
    public void setFileType(String aFileType) {
        mFileType = aFileType;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(String aTransactionType) {
        mTransactionType = aTransactionType;
    }

    public String getFileType() {
        return mFileType;
    }

    public String getGenerationNumber() {
        return mGenerationNumber;
    }

    public void setGenerationNumber(String aGenerationNumber) {
        mGenerationNumber = aGenerationNumber;
    }
}
