/*
 * Value holder for one error attached to a line, with its group, counter, value, name, type and
 * message. equals and hashCode both cover all seven fields, so equal errors hash alike.
 */
package uk.co.zaltenex.valid8.parser;

public class ItemError extends V8Error implements LineError
{
    private int mLineNumber;
    private String mCounter;
    private String mGroup;
    private String mValue;
    private String mMessage;
    private String mErrorType;
    private String mName;

    public String getErrorType()
    {
        return mErrorType;
    }

    public void setErrorType(final String aErrorType)
    {
        this.mErrorType = aErrorType;
    }

    public int getLineNumber()
    {
        return mLineNumber;
    }

    public void setLineNumber(final int aLineNumber)
    {
        this.mLineNumber = aLineNumber;
    }

    public String getCounter()
    {
        return mCounter;
    }

    public void setCounter(final String aCount)
    {
        this.mCounter = aCount;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public void setMessage(final String aCodeRef)
    {
        this.mMessage = aCodeRef;
    }

    public String getValue()
    {
        return mValue;
    }

    public void setValue(final String aValue)
    {
        this.mValue = aValue;
    }

    public String getGroup()
    {
        return mGroup;
    }

    public void setGroup(final String aGroup)
    {
        this.mGroup = aGroup;
    }

    /**
     * Only the message is shown, so two unequal errors can print the same text.
     */
    public String toString()
    {
        return mMessage;
    }

    public void setName(final String aName)
    {
        this.mName = aName;
    }

    public String getName()
    {
        return mName;
    }

    public boolean equals(final Object aObj)
    {
        if (aObj == null)
        {
            return false;
        }
        else if (this == aObj)
        {
            return true;
        }
        else if (!(aObj instanceof ItemError))
        {
            return false;
        }
        else
        {
            final ItemError error = (ItemError)aObj;
            return equality(mName, error.getName()) &&
                    equality(mValue, error.getValue()) &&
                    equality(mCounter, error.getCounter()) &&
                    equality(mGroup, error.getGroup()) &&
                    equality(mMessage, error.getMessage()) &&
                    equality(mErrorType, error.getErrorType()) &&
                    mLineNumber == error.getLineNumber();
        }
    }

    public int hashCode()
    {
        // The six string fields are combined through the inherited generateHashcode seeded with 23
        // and 13. The line number is then folded in with the same multiplier, 13.
        int hashcode = generateHashcode(23, 13, mName, mValue, mCounter, mGroup, mMessage, mErrorType);
        hashcode = hashcode * 13 + mLineNumber;
        return hashcode;
    }
}
