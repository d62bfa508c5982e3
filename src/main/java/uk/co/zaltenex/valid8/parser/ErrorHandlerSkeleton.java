package uk.co.zaltenex.valid8.parser;

import java.util.ArrayList;
import java.util.List;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.model.Record;

/**
 * Base skeleton implementation of the ErrorHandler interface
 * 
 * 
 */
public abstract class ErrorHandlerSkeleton implements ErrorHandler, MessageManagerAware
{
	/**
	 * Message manager
	 */
	private MessageManager mMessageManager;
	
    /**
     * list of stored group errors
     */
    private List<GroupError> mGroupErrors;

    /**
     * list of stored item errors
     */
    private List<ItemError> mItemErrors;

    /**
     * list of stored flow errors
     */
    private List<FlowError> mFlowErrors;

    /**
     * Creates the empty error lists
     */
    public ErrorHandlerSkeleton()
    {
        // The lists are created once and never replaced. The getters return these same lists, so
        // holders see later additions and clear().
        mGroupErrors = new ArrayList<GroupError>();
        mItemErrors = new ArrayList<ItemError>();
        mFlowErrors = new ArrayList<FlowError>();
    }

    /**
     * adds an flow based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aLineNumber Line number of item in file
     * @param aData Data to pass to the error message resource
     */
    public void addFlowError(String aMsg, int aLineNumber, String... aData)
    {
        // The short form tags the error with getErrorType(), which is null unless a subclass
        // overrides it.
        addFlowError(aMsg, getErrorType(), aLineNumber, aData);
    } 

    /**
     * adds an flow based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aErrorType Type of error e.g. identifier for custom rule
     * @param aLineNumber Line number of item in file
     * @param aData Data to pass to the error message resource
     */
    public void addFlowError(String aMsg, String aErrorType, int aLineNumber, String... aData)
    {
        FlowError cone = new FlowError();

        // The caller's array is stored as given and also used as the message arguments.
        cone.setData(aData);

        cone.setLineNumber(aLineNumber);
        // The message manager must be set before any error is added. The cast passes each string
        // as a separate message argument instead of one array argument.
        cone.setMessage(mMessageManager.getMessage(aMsg, (Object[]) aData));
        cone.setErrorType(aErrorType);
            
        mFlowErrors.add(cone);
    }

    /**
     * adds an dfg based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aLineNumber Line number of item in file
     * @param aGroup Groupcode code
     * @param aData Data to pass to the error message resource
     */
    public void addGroupError(String aMsg, int aLineNumber, String aGroup, String... aData)
    {
        addGroupError(aMsg, getErrorType(), aLineNumber, aGroup, aData);
    }
    
    /**
     * adds an dfg based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aErrorType Type of error e.g. identifier for custom rule
     * @param aLineNumber Line number of item in file
     * @param aGroup Groupcode code
     * @param aData Data to pass to the error message resource
     */
    public void addGroupError(String aMsg, String aErrorType, int aLineNumber, String aGroup, String... aData)
    {
        GroupError go = new GroupError();
        
        go.setGroup(aGroup);
        // The group code always takes the first message argument and the data follows. For
        // example, group "G1" with data {"why"} gives {"G1", "why"}, so message placeholder 0 is
        // the group. Empty data leaves only the group.
        Object[] params = new Object[aData.length  + 1]; // +1 for group code being first parameter
        int index = 0;
        params[index++] = aGroup;
        for (String param: aData)
        {
            params[index++] = param;
        }        
        
        go.setMessage(mMessageManager.getMessage(aMsg, params));
        go.setLineNumber(aLineNumber);
        go.setErrorType(aErrorType);                
        
        mGroupErrors.add(go);
    }

    /**
     * adds an dfg based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aRecord Record containing the data with the error in
     * @param aItemValue Value of the item
     * @param aCounter Counter code of the item
     * @param aItemName Item name
     */
    public void addItemError(String aMsg, Record aRecord, String aItemValue, String aCounter,
                             String aItemName)
    {    			
    	// -1 stands for the line number when no record is given.
    	int lineNumber = -1;
    	if (aRecord != null)
    	{
    		lineNumber = aRecord.getLineNumber();
    	}
    	addItemError(aMsg, getErrorType(), lineNumber, aItemValue, aCounter, aItemName);
    }
    
    /**
     * adds an dfg based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aLineNumber Line number of item in file
     * @param aItemValue Value of the item
     * @param aCounter Counter code of the item
     * @param aItemName Item name
     */
    public void addItemError(String aMsg, int aLineNumber, String aItemValue, String aCounter,
                             String aItemName)
    {
        addItemError(aMsg, getErrorType(), aLineNumber, aItemValue, aCounter, aItemName);
    }

    /**
     * adds an dfg based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aErrorType Type of error e.g. identifier for custom rule
     * @param aLineNumber Line number of item in file
     * @param aItemValue Value of the item
     * @param aCounter Counter code of the item
     * @param aItemName Item name
     */
    public void addItemError(String aMsg, String aErrorType, int aLineNumber, String aItemValue,
                             String aCounter, String aItemName)
    {
        ItemError ie = new ItemError();
        
        ie.setCounter(aCounter);
        ie.setValue(aItemValue);
        ie.setLineNumber(aLineNumber);
        ie.setName(aItemName);
        
        // The message arguments are, in order: the counter as named by formatDataItem, the item
        // value and the item name. Message texts must number their placeholders to match this
        // order.
        ie.setMessage(mMessageManager.getMessage(aMsg, formatDataItem(aCounter), aItemValue, aItemName));

        ie.setErrorType(aErrorType);        

        mItemErrors.add(ie);
    }    
    
    /**
     * @param aCounter counter
     * @return name of UFM counter
     */
    public abstract String formatDataItem(String aCounter);

    /**
     * {@inheritDoc}
     * 
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#getFlowErrorCount()
     */
    public int getFlowErrorCount()
    {
        return mFlowErrors.size();
    }

    /**
     * {@inheritDoc}
     * 
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#getFlowErrors()
     */
    public List<FlowError> getFlowErrors()
    {
        // This is the live list, not a copy, so changes made through it change this handler's
        // errors.
        return mFlowErrors;
    }

    /**
     * {@inheritDoc}
     * 
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#getGroupErrorCount()
     */
    public int getGroupErrorCount()
    {
        return mGroupErrors.size();
    }

    /**
     * {@inheritDoc}
     * 
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#getGroupErrors()
     */
    public List<GroupError> getGroupErrors()
    {
        return mGroupErrors;
    }

    /**
     * {@inheritDoc}
     * 
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#getItemErrorCount()
     */
    public int getItemErrorCount()
    {
        return mItemErrors.size();
    }

    /**
     * {@inheritDoc}
     * 
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#getItemErrors()
     */
    public List<ItemError> getItemErrors()
    {
        return mItemErrors;
    }
	
	/* (non-Javadoc)
	 * @see uk.co.zaltenex.valid8.MessageManagerAware#setMessageManager(uk.co.zaltenex.valid8.MessageManager)
	 */
	public void setMessageManager(MessageManager aMessageManager)
	{
		mMessageManager = aMessageManager;
	}

    /**
     * @see uk.co.zaltenex.valid8.parser.ErrorHandler#clear()
     */
    public void clear()
    {
        // Only clear() locks on this object; the add methods and getters take no lock.
        synchronized (this)
        {
            mFlowErrors.clear();
            mItemErrors.clear();
            mGroupErrors.clear();
        }
    }   
    
    /**
     * Gets the error type
     * @return The error type. Always null.
     */
    public String getErrorType()
    {
        // Subclasses override this to tag errors added through the short add methods.
        return null;
    }   
}
