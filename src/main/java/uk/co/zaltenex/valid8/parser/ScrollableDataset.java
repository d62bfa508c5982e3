package uk.co.zaltenex.valid8.parser;

import uk.co.zaltenex.valid8.exporter.Exporter;

/**
 * Interface for access to results as synthetic datasets.
 *
 */
public interface ScrollableDataset extends Exporter {

  /*
   * Dataset level commands 
   */

  /**
   * Open a scrollable dataset.  This command must be called first.
   */
  void openDataset();
  
  /**
   * Close a scrollable dataset.  This command must be called last.
   */
  void closeDataset();
  
  /**
   * Add a point to the stack.
   */
  void push();
  
  /**
   * Return to the point at the top of the stack.
   */
  void pop();
  
  /**
   * Remove the point at the top of the stack.
   */
  void popoff();

  /**
   * Note a tagged point in the file, for use later
   * 
   * @param aTag the tag for the saved position
   */
  void save(String aTag);
  
  /**
   * Move to the point in the file previously noted as aTag.
   * @see ScrollableDataset#save(String)
   * 
   * @param aTag the tag to indicate the position required.
   */
  void moveTo(String aTag);

  /**
   * Remove an existing save, perhaps to reuse the tag
   * 
   * @param aTag
   */
  void remove(String aTag);

  /*
   * Record level commands
   */

  /**
   * Test to see if you are at the first record in the dataset.
   * 
   * @return  true if the first, false if not 
   */
  boolean isFirst();
  
  /**
   * Test to see if you are at the last record in the dataset.
   * 
   * @return  true if the last, false if not 
   */
  boolean isLast();

  /**
   * Advance to the next record.
   */
  void next();

  /**
   * Retreat to the previous record.
   */
  void prev();

  /*
   * Field level commands
   */
  
  /**
   * Return current group level of the record.
   * 
   * @return level
   */
  int getLevel();
  
  /**
   * Return number of fields in current record.
   * 
   * @return # fields in current record
   */
  int getFieldCount();
  
  /**
   * Return current group name of the record.
   * AKA:  getGroupCode()
   * 
   * @return group name
   */
  String getName();

  /**
   * Return current group name of the record.
   * AKA:  getName()
   * 
   * @return group name
   */
  String getGroupCode();

  /**
   * Return current group counter of the record.
   * 
   * @return group counter
   */
  int getGroupCounter();
  
  /**
   * Return current group description of the record.
   * 
   * @return group description
   */
  String getDesc();
  
  /**
   * Return name of specified field.
   * 
   * @see ScrollableDataset#getFieldCount()
   * aItemIndex range 0 ..(getFieldCount() - 1)
   * 
   * @param aItemIndex  index number of field to query
   * @return name of field
   */
  String getName(int aItemIndex);

  /**
   * Return value of specified field.
   * 
   * @see ScrollableDataset#getFieldCount()
   * aItemIndex range 0 ..(getFieldCount() - 1)
   * 
   * @param aItemIndex  index number of field to query
   * @return value of field
   */
  String getValue(int aItemIndex);
  
  /**
   * Return value of specified field.
   * 
   * @param aItemName name of field to query
   * @return value of field
   */
  String getValue(String aItemName);
  
  /**
   * Return number of decimal places of specified field.
   * 
   * @see ScrollableDataset#getFieldCount()
   * aItemIndex range 0 ..(getFieldCount() - 1)
   * 
   * @param aItemIndex  index number of field to query
   * @return decimal places of field
   */
  int getDecimals(int aItemIndex);

  /**
   * Return number of decimal places of specified field.
   * 
   * @param aItemName name of field to query
   * @return decimal places of field
   */
  int getDecimals(String aItemName);

  /**
   * Return whether specified field is signed.
   * 
   * @see ScrollableDataset#getFieldCount()
   * aItemIndex range 0 ..(getFieldCount() - 1)
   * 
   * @param aItemIndex  index number of field to query
   * @return  true if signed, false if not 
   */
  boolean getSigned(int aItemIndex);

  /**
   * Return whether specified field is signed.
   * 
   * @param aItemName name of field to query
   * @return  true if signed, false if not 
   */
  boolean getSigned(String aItemName);

  /**
   * Return length of specified field.
   * 
   * @see ScrollableDataset#getFieldCount()
   * aItemIndex range 0 ..(getFieldCount() - 1)
   * 
   * @param aItemIndex  index number of field to query
   * @return  length of field
   */
  int getLength(int aItemIndex);

  /**
   * Return length of specified field.
   * 
   * @param aItemName name of field to query
   * @return  length of field
   */
  int getLength(String aItemName);

  /**
   * Return data type of specified field.
   * 
   * @see ScrollableDataset#getFieldCount()
   * aItemIndex range 0 ..(getFieldCount() - 1)
   * 
   * @param aItemIndex  index number of field to query
   * @return  data type of field
   */
  String getType(int aItemIndex);

  /**
   * Return data type of specified field.
   * 
   * @param aItemName name of field to query
   * @return  data type of field
   */
  String getType(String aItemName);

}
