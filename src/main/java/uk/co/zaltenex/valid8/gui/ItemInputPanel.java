package uk.co.zaltenex.valid8.gui;

import javax.swing.border.TitledBorder;

import org.springframework.beans.factory.InitializingBean;

/**
 * Gets the set up for obtaining details of an item from the user
 */
public class ItemInputPanel extends StandardPanel implements InitializingBean {

  private static final long serialVersionUID = -3426566526769310121L;

  private CaptionedTextBox mItem; // identifier of the item
  
  private TitledBorder mBorder; // border around the assembly of input fields

  private String mDefaultItem;
  
  /**
   * Allows an item to be set in the fields
   * @param aItem the item to set
   */
  public void setItem(String aItem) {
      // Only valid after afterPropertiesSet, because mItem is null until then.
      mItem.setText(aItem);
  }
    
    
  
  /**
   * Returns true if item has been typed in.
   * 
   * @return true if the item has been entered.
   */
  public boolean isEntered() {
    // Delegates to the single text box. There is no value field on this panel.
    return mItem.isEntered();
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
    mBorder = new TitledBorder(getMsg("v8.gui.title.itemCounter"));
    setBorder(mBorder);

    add(mItem, getConstraints(0, 0));
  }

}
