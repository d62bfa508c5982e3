package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * A panel for formatting the dictionary file.
 */
public class FormatPanel extends Valid8Panel {
    

    private static final long serialVersionUID = -2655766941203535117L;

    private FileChoosingPanel mChooser;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setUpInput() {
      // The same listener is stored with setListener and also added to the execute button.
      setListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent aE) {
            format();
          }
      });
      getExecutePanel().addActionListener(getListener());
      
      {
        int row = 0;
        // Add the chooser panel given through setChooser to get the file
        getInputPanel().add(mChooser, getConstraints(row++, 0));
        getInputPanel().add(getExecutePanel(), getConstraints(row++, 0));
      }
    }


    /**
     * Format the file
     */
    public void format() {
      getResults().setText("");
      File file = mChooser.getFile();
      // Null until the user approves a file in the chooser.
      if (null == file) {
        // This text is fixed and not looked up through the message manager.
        getResults().setText("A file must be chosen");
        return;
      }
      
    }
    
    /**
     * @param aChooser the aChooser to set
     */
    public void setChooser(FileChoosingPanel aChooser) {
        mChooser = aChooser;
    }

}
