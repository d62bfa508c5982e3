package uk.co.zaltenex.valid8.gui;

import javax.swing.border.TitledBorder;

import org.springframework.beans.factory.InitializingBean;

/**
 * Gets the set up for obtaining details of an item and its value from the user
 */
public class ItemAndValueInputPanel extends StandardPanel implements InitializingBean {

  private static final long serialVersionUID = -3426566526769310121L;

  private CaptionedTextBox mItem; // identifier of the item

  private CaptionedTextBox mValue; // value of the item

  private TitledBorder mBorder; // border around the assembly of input fields

  private String mDefaultItem;
  
  /**
   * Allows an item to be set in the fields
   * @param aItem the item to set
   */
  public void setItem(String aItem) {
      // setItem and setValue are only valid after afterPropertiesSet, because both boxes are null
      // until then.
      mItem.setText(aItem);
  }
    
    
    /**
     * Allows a value to be set in the fields
     * @param aValue the value to set
     */
    public void setValue(String aValue) {
        mValue.setText(aValue);
    }
    
  
  /**
   * Returns true if both an item and a value have been typed in.
   * 
   * @return true if both the item and its value have been entered.
   */
  public boolean isEntered() {
    // Both an item and a value are required. Either one alone does not count as entered.
    return mItem.isEntered() && mValue.isEntered();
  }


  /**
   * Get the item.
   * 
   * @return The item.
   */
  public String getItem() {
    return mItem.getText();
  }
  
  
  /**
     * @return the value
     */
    public String getValue() {
        return mValue.getText();
    }


    /**
   * @param aDefaultItem
   *          the defaultItem to set
   */
  public void setDefaultItem(String aDefaultItem) {
    mDefaultItem = aDefaultItem;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void afterPropertiesSet() throws Exception {
    // The default item is a message key, so setDefaultItem must be called before initialisation.
    mItem = new CaptionedTextBox(getMsg("v8.gui.caption.item"), getMsg(mDefaultItem));
    // The value box starts as a run of spaces instead of a looked-up default.
    mValue = new CaptionedTextBox(getMsg("v8.gui.caption.value"), "                                       ");
    mBorder = new TitledBorder(getMsg("v8.gui.title.item"));
    setBorder(mBorder);

    // Item and value are placed in the same column, one above the other.
    add(mItem, getConstraints(0, 0));
    add(mValue, getConstraints(0, 1));
  }

}
