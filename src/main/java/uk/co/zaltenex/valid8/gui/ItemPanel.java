package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import uk.co.zaltenex.valid8.parser.ItemValidator;

/**
 * A panel for validating the value of an item
 */
public class ItemPanel extends Valid8Panel {
    

    private static final long serialVersionUID = -7761319546519204225L;
    
    private ItemValidator mItemValidator;
    
    private ItemAndValueInputPanel mItemInputPanel;

    /**
   * @param aItemValidator the aItemValidator to set
   */
  public void setItemValidator(ItemValidator aItemValidator) {
    mItemValidator = aItemValidator;
  }

    
    /**
   * @param aItemInputPanel the aItemInputPanel to set
   */
  public void setItemInputPanel(ItemAndValueInputPanel aItemInputPanel) {
    mItemInputPanel = aItemInputPanel;
  }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setUpInput() {
      setListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent aEvent) {
            validateItem();
          }

      });
      getExecutePanel().addActionListener(getListener());
      getInputPanel().setLayout(getPanelLayout());
      
      {
          int row = 0;
          getInputPanel().add(mItemInputPanel, getConstraints(row++, 0));
          getInputPanel().add(getExecutePanel(), getConstraints(row++, 0));
        }
    }

  
  /**
   * Validate the value entered for the item and show the result
   */
  protected void validateItem() {
    getResults().setText("");
    // Fails when either the item or the value is missing, though the message names only the item.
    if (!mItemInputPanel.isEntered()) {
      getResults().setText(getMsg("v8.gui.msg.itemMustBeEntered"));
      return;
    }
    String item = mItemInputPanel.getItem();
    String value = mItemInputPanel.getValue();
    
    try {
      startLogging();
      // The validator's error list is cleared before each run, so errors from an earlier item are
      // not shown.
      mItemValidator.getErrors().clear();
      boolean result = mItemValidator.valid8Item(item, value);
      // On failure, only the message of the first item error is shown.
      if(result)
      {
          // Item is ok.
          getResults().setText("Item is valid");
      }
      else
      {
          // Item is in error.
          getResults().setText(mItemValidator.getErrors().getItemErrors().get(0).getMessage());
      }
    } finally {
      // stopLogging runs even when validation or display throws.
      stopLogging();
    }
  }
  
  
  /**
     * @return the itemInputPanel
     */
    public ItemAndValueInputPanel getItemInputPanel() {
        return mItemInputPanel;
    }


}
