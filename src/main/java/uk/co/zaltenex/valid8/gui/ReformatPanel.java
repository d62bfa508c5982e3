package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Reformat the file of the dictionary.
 */
public class ReformatPanel extends Valid8Panel {
    

    private static final long serialVersionUID = -1353000791108928753L;
    
    private FileChoosingPanel mChooser;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setUpInput() {
      getExecutePanel().addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent aE) {
            reformat();
          }
      });
      
      {
        int row = 0;
        // Add the chooser panel given through setChooser to get the file
        getInputPanel().add(mChooser, getConstraints(row++, 0));
        getInputPanel().add(getExecutePanel(), getConstraints(row++, 0));
      }
    }


    /**
     * Reformat the file
     */
    private void reformat() {
      getResults().setText("");
      File file = mChooser.getFile();
      if (null == file) {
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
