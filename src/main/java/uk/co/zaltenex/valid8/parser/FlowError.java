package uk.co.zaltenex.valid8.parser;

/**
 * Error raised for a whole flow line. The raw data is kept next to the formatted message.
 */
public class FlowError extends V8Error 
{
    private String mMessage;
    private String[] mData;
    private int mLineNumber;
    private String mErrorType;

    /**
     * @return Returns the errorType.
     */
    public String getErrorType()
    {
        return mErrorType;
    }

    /**
     * @param aErrorType The errorType to set.
     */
    public void setErrorType(String aErrorType)
    {
        mErrorType = aErrorType;
    }

    /**
     * @return Returns the data.
     */
    public String[] getData()
    {
        return mData;
    }

    /**
     * @param aData The data to set.
     */
    public void setData(String[] aData)
    {
        mData = aData;
    }

    /**
     * @return Returns the message.
     */
    public String getMessage()
    {
        return mMessage;
    }

    /**
     * @param aMessage The message to set.
     */
    public void setMessage(String aMessage)
    {
        mMessage = aMessage;
    }

    /**
     * @return Returns the lineNumber.
     */
    public int getLineNumber()
    {
        return mLineNumber;
    }

    /**
     * @param aLineNumber The lineNumber to set.
     */
    public void setLineNumber(int aLineNumber)
    {
        mLineNumber = aLineNumber;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Null until setMessage has been called.
        return mMessage;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object aObj)
    {
        if (aObj == null)
        {
            return false;
        }
        if (this == aObj)
        {
            return true;
        }
        if (!(aObj instanceof FlowError))
        {
            return false;
        }
        FlowError cf = (FlowError)aObj;
        // The data array is not compared. Two errors with the same message, type and line are
        // equal even if their data differs.
        return equality(mMessage, cf.getMessage()) &&
               equality(mErrorType, cf.getErrorType()) &&
               mLineNumber == cf.getLineNumber();
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // The hash is built from the same fields as equals, so equal errors hash alike. The line
        // number is folded in last.
        int hashcode = generateHashcode(21, 17, mMessage, mErrorType);
        hashcode = (17 * hashcode) + mLineNumber;
        return hashcode;
    }    
}
