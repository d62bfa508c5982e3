/*
 * A value counts as present when it is non-null and non-empty; blanks count.
 */
package uk.co.zaltenex.valid8.model.xref;

public class ItemHelper
{
    public boolean present(String aValue)
    {
        if (aValue == null)
        {
            return false;
        }
        return aValue.length() > 0;
    }
}
