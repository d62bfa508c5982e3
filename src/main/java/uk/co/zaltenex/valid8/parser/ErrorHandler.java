package uk.co.zaltenex.valid8.parser;

import java.util.List;

import uk.co.zaltenex.valid8.model.Record;

/**
 * Used to report warnings / errors
 * 
 * 
 */
public interface ErrorHandler
{
    /**
     * adds an item based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aRecord Record containing the data with the error in
     * @param aItemValue Value of the item
     * @param aCounter Counter code of the item
     * @param aItemName Item name
     */
    void addItemError(String aMsg, Record aRecord, String aItemValue, String aCounter,
                      String aItemName);

    /**
     * adds an item based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aLineNumber Line number of item in file
     * @param aItemValue Value of the item
     * @param aCounter Counter code of the item
     * @param aItemName Item name
     */
    void addItemError(String aMsg, int aLineNumber, String aItemValue, String aCounter,
                      String aItemName);

    /**
     * adds an item based error to the errorhandler.
     * 
     * @param aMsg - key to message from language file (must contain two parameters, first the
     *            counter and second the item name)
     * @param aErrorType Type of error e.g. identifier for custom rule
     * @param aLineNumber Line number of item in file
     * @param aItemValue Value of the item
     * @param aCounter Counter code of the item
     * @param aItemName Item name
     */
    void addItemError(String aMsg, String aErrorType, int aLineNumber, String aItemValue,
                      String aCounter, String aItemName);
    
    /**
     * adds a flow based error to the errorhandler.
     * 
     * @param aMsg key to message from language file (must contain three parameters, first the
     *            counter, second the item name and third the value)
     * @param aLineNumber line number the error occured on
     * @param aData - data to pass to the message formatter
     */
    void addFlowError(String aMsg, int aLineNumber, String... aData);

    /**
     * adds a flow based error to the errorhandler.
     * 
     * @param aMsg key to message from language file (must contain three parameters, first the
     *            counter, second the item name and third the value)
     * @param aErrorType Type of error e.g. identifier for custom rule
     * @param aLineNumber line number the error occured on
     * @param aData - data to pass to the message formatter
     */
    void addFlowError(String aMsg, String aErrorType, int aLineNumber, String... aData);
    
    /**
     * adds an dfg based error to the errorhandler.
     * 
     * @param aMsg key to message from language file (must contain three parameters, first the group
     *            code, second the item name and third the value).
     * @param aLineNumber line number the error occured on
     * @param aItemName the group code
     * @param aItemData - data to pass to the message formatter
     */
    void addGroupError(String aMsg, int aLineNumber, String aItemName, String... aItemData);

    /**
     * adds an dfg based error to the errorhandler.
     * 
     * @param aMsg key to message from language file (must contain three parameters, first the group
     *            code, second the item name and third the value).
     * @param aErrorType Type of error e.g. identifier for custom rule
     * @param aLineNumber line number the error occured on
     * @param aItemName the group code
     * @param aItemData - data to pass to the message formatter
     */
    void addGroupError(String aMsg, String aErrorType, int aLineNumber, String aItemName, String... aItemData);
    
    /**
     * returns the number of item warning/errors
     * 
     * @return number of item warning/errors
     */
    int getItemErrorCount();

    /**
     * returns the number of flow warning/errors
     * 
     * @return number of flow warning/errors
     */
    int getFlowErrorCount();

    /**
     * returns the number of group warning/errors
     * 
     * @return number of group warning/errors
     */
    int getGroupErrorCount();

    /**
     * returns the list of stored item errors
     * 
     * @return list of stored item errors
     */
    List<ItemError> getItemErrors();

    /**
     * returns the list of stored flow errors
     * 
     * @return list of stored flow errors
     */
    List<FlowError> getFlowErrors();

    /**
     * returns the list of stored group errors
     * 
     * @return list of stored group errors
     */
    List<GroupError> getGroupErrors();

    /**
     * clears all the errors
     * 
     */
    void clear();
}
