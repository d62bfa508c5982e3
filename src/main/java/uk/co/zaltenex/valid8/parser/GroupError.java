package uk.co.zaltenex.valid8.parser;

/**
 * Error raised by a group rule. The group code is kept on its own and also appears as the first
 * message argument.
 */
public class GroupError extends V8Error implements LineError
{
    private String mMessage;
    private String mGroup;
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
     * @return Returns the group.
     */
    public String getGroup()
    {
        return mGroup;
    }

    /**
     * @param aGroup The group to set.
     */
    public void setGroup(String aGroup)
    {
        mGroup = aGroup;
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
        if (!(aObj instanceof GroupError))
        {
            return false;
        }
        GroupError cf = (GroupError)aObj;
        // Message, group, error type and line number must all match. Null text fields match only
        // null.
        return equality(mMessage, cf.getMessage()) &&
               equality(mGroup, cf.getGroup()) &&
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
        int hashcode = generateHashcode(21, 17, mMessage, mGroup, mErrorType);
        hashcode = (17 * hashcode) + mLineNumber;
        return hashcode;
    }    
}
