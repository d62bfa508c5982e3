/*
 * Checks that when item X of a record exactly equals a configured value, item Y is non-empty.
 * setParameters parses "X,value,Y" into three fields. validate compares X first, checks Y only on
 * a match, and records a group error with a localized explanation if Y is empty. The message
 * manager must be set before setParameters, which uses it to report a bad parameter string, and
 * setParameters must run before validate.
 */
package uk.co.zaltenex.valid8.model.xref;

import static uk.co.zaltenex.valid8.model.xref.CrossReferenceMessages.CROSS_REFERENCE_ERROR;
import static uk.co.zaltenex.valid8.model.xref.CrossReferenceMessages.X_REF_ERROR;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Cross reference rule requiring item Y to be present when item X has a given value.
 */
public class IfXIsValueThenYMustBe implements GroupRule, MessageManagerAware
{
    private MessageManager mMessageManager;
    private static final String EXPLANATION = "v8.xrr.xIsValueSoYMustBe";
    private static final String SETUP_ERROR = "v8.xrr.ifXIsValueTheYMustBeSetupError";

    private String mX;
    private String mValue;
    private String mY;
    private ItemHelper mItemHelper = new ItemHelper();

    public void setParameters(String aParameters)
    {
        String[] items = aParameters.split(",");
        // Exactly three parts are required: "STATUS,A,CODE" gives X=STATUS, value=A, Y=CODE, while
        // "STATUS,A," gives only two because split drops trailing empty strings, so it throws.
        if (items.length != 3)
        {
            throw new Valid8Exception(mMessageManager.getMessage(SETUP_ERROR, aParameters));
        }
        mX = items[0];
        mValue = items[1];
        mY = items[2];
    }

    public boolean validate(ErrorHandler aErrors, Record aRecord, Dfg aDfg)
    {
        try
        {
            String xValue = aRecord.getItem(aDfg.getItemIndex(mX) + 1);
            // The comparison is exact and case-sensitive, and any other X value passes without Y
            // being read.
            if (!xValue.equals(mValue))
            {
                return true;
            }

            String yValue = aRecord.getItem(aDfg.getItemIndex(mY) + 1);
            if (mItemHelper.present(yValue))
            {
                return true;
            }
            String explanation = mMessageManager.getMessage(EXPLANATION, mX, mValue, mY);
            aErrors.addGroupError(CROSS_REFERENCE_ERROR, aRecord.getLineNumber(), aDfg.getGroupCode(),
                                  new String[]{explanation});
            return false;
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            // An out-of-range index records X_REF_ERROR naming this class, and validate still
            // returns true.
            aErrors.addGroupError(X_REF_ERROR, aRecord.getLineNumber(), aDfg.getGroupCode(),
                                  new String[] { IfXIsValueThenYMustBe.class.getSimpleName() });            
        }
        return true;
    }
	
	/* (non-Javadoc)
	 * @see uk.co.zaltenex.valid8.MessageManagerAware#setMessageManager(uk.co.zaltenex.valid8.MessageManager)
	 */
	public void setMessageManager(MessageManager aMessageManager)
	{
		mMessageManager = aMessageManager;
	}	
}
