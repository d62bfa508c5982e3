package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Document;

import uk.co.zaltenex.valid8.structure.DicBuilder;

/**
 * The panel to get the DIC for an item
 */
public class DicPanel extends Valid8Panel {

  private static final long serialVersionUID = -7761319546519204225L;

  private DicBuilder mDicBuilder;
  
  private ItemInputPanel mItemInputPanel;
  



    /**
   * @param aDicBuilder the aDicBuilder to set
   */
  public void setDicBuilder(DicBuilder aDicBuilder) {
    mDicBuilder = aDicBuilder;
  }

    /**
   * @param aItemInputPanel the aItemInputPanel to set
   */
  public void setItemInputPanel(ItemInputPanel aItemInputPanel) {
    mItemInputPanel = aItemInputPanel;
  }

    
  
  /* (non-Javadoc)
   * @see uk.co.zaltenex.valid8.gui.Valid8Panel#setUpInput()
   */
  @Override
  protected void setUpInput() {
    // The listener is stored with setListener and also added to the execute button below.
    setListener(new ActionListener() {
      
      @Override
      public void actionPerformed(ActionEvent aEvent) {
        getDic();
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
   * Use the item entered to look up its DIC and display it
   */
  protected void getDic() {
    // The old result is cleared first, so nothing stale is left when the input check fails.
    getResults().setText("");
    if (!mItemInputPanel.isEntered()) {
      getResults().setText(getMsg("v8.gui.msg.itemMustBeEntered"));
      return;
    }
    String item = mItemInputPanel.getItem();
    
    Document doc;
    try {
      startLogging();
      // An empty item never reaches the builder, because isEntered is checked above.
      doc = mDicBuilder.getDic(item);
      // An unknown item gives a null document, which displayDocument ignores, so say so here.
      if (doc == null) {
        getDisplay().setText("");
        getResults().setText(getMsg("v8.struct.dic.unknownDataItem", item));
      }
      displayDocument(doc);
    } finally {
      // stopLogging runs even when getDic or displayDocument throws.
      stopLogging();
    }
  }
  
  
  /**
     * @return the itemInputPanel
     */
    public ItemInputPanel getItemInputPanel() {
        return mItemInputPanel;
    }


}
