/*
 * Passes a record as soon as any item named in a comma-separated list holds a non-empty value;
 * otherwise it records a cross reference group error with a localized explanation and returns
 * false. setParameters and setMessageManager must both be called before validate, which reads the
 * item list and the message manager. An item lookup outside the record's range is reported as a
 * separate rule error, not as a failure.
 */
package uk.co.zaltenex.valid8.model.xref;

import static uk.co.zaltenex.valid8.model.xref.CrossReferenceMessages.CROSS_REFERENCE_ERROR;
import static uk.co.zaltenex.valid8.model.xref.CrossReferenceMessages.X_REF_ERROR;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Cross reference rule requiring at least one of the listed items to be present.
 */
public class AtLeastOne implements GroupRule, MessageManagerAware
{
    private MessageManager mMessageManager;

    private static final String AT_LEAST_ONE = "v8.xrr.atLeastOne";

    private String[] mItems;
    private ItemHelper mItemHelper = new ItemHelper();
    private String mParameters;

    public void setParameters(String aParameters)
    {
        mParameters = aParameters;
        // Split is on bare commas with no trimming, so "A, B" yields "A" and " B".
        mItems = aParameters.split(",");
    }
    
    public boolean validate(ErrorHandler aErrors, Record aRecord, Dfg aDfg)
    {
        try
        {
            for (String item : mItems)
            {
                // The record item is read at the Dfg index plus one.
                if (mItemHelper.present(aRecord.getItem(aDfg.getItemIndex(item) + 1)))
                {
                    return true;
                }
            }
            String explanation = mMessageManager.getMessage(AT_LEAST_ONE, mParameters);
			aErrors.addGroupError(CROSS_REFERENCE_ERROR, aRecord.getLineNumber(), 
                                  aDfg.getGroupCode(), new String[] { explanation });
            return false;
        }
        catch (IndexOutOfBoundsException ioobe)
        {
            // After recording X_REF_ERROR naming this class, control falls through to return true.
            aErrors.addGroupError(X_REF_ERROR, aRecord.getLineNumber(), aDfg.getGroupCode(),
                                  new String[] { AtLeastOne.class.getSimpleName() });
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
