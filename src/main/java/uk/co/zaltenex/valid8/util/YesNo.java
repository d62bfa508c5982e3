package uk.co.zaltenex.valid8.util;

/**
 * Helper class for handling Yes/No values for boolean properties (that can be obtained from JavaBeans or Spring).
 * The default settings for yes no will be appropriate to print out when used with
 * the javax.xml.transform.Transformer. Default yes no behaviour can be
 * overriden with any string in the setYesValue and setNoValue methods.
 */
public class YesNo
{
    private String mYesValue = "yes";
    private String mNoValue = "no";
    /**
     * Defaults to false, so a YesNo built with no argument prints the no value.
     */
    private boolean mValue;

    public YesNo()
    {
    }

    public YesNo(boolean aValue)
    {
        mValue = aValue;
    }

    public void setNoValue(String aNoValue)
    {
        mNoValue = aNoValue;
    }

    public void setYesValue(String aYesValue)
    {
        mYesValue = aYesValue;
    }

    public void setValue(boolean aValue)
    {
        mValue = aValue;
    }

    @Override
    public String toString()
    {
        // Custom strings are returned as given, including null if a setter was passed null.
        if( mValue )
        {
            return mYesValue;
        }
        else
        {
            return mNoValue;
        }
    }
}
