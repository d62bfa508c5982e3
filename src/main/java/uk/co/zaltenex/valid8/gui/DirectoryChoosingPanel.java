package uk.co.zaltenex.valid8.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.springframework.beans.factory.InitializingBean;

/**
 * A panel to allow the user to select a directory.
 */
public class DirectoryChoosingPanel extends StandardPanel implements InitializingBean {

  private static final long serialVersionUID = 963743457682017049L;

  /**
   * Null until the user approves a choice or setDirectory is called.
   */
  private File mDirectory; 
  
  private final JTextField mDirectoryName = new JTextField();

  private JLabel mCaption;

  private JButton mSelect;

  private JFileChooser mChooser;
  
  /**
   * Let the user pick a directory with the chooser.
   */
  protected void selectPressed() {
    // Selects a directory
    JFileChooser chooser = getFileChooser();
    // The chooser reopens in the parent of the last choice, so that directory shows as an entry.
    // With no choice yet it opens in the JVM working directory.
    if (null != mDirectory) {
      chooser.setCurrentDirectory(mDirectory.getParentFile());
    }
    else {
      chooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
    }
    // Only a single selection is allowed
    chooser.setMultiSelectionEnabled(false);
    chooser.setAcceptAllFileFilterUsed(false);

    // Cancelling or closing the chooser leaves mDirectory and the text field unchanged.
    int option = chooser.showOpenDialog(this);
    if (option == JFileChooser.APPROVE_OPTION) {
      mDirectory = chooser.getSelectedFile();
      // Only the last path element is shown. The full path is kept in mDirectory.
      mDirectoryName.setText(mDirectory.getName());
    }
  }

  /**
   * Get the chooser that is used to select the directory.
   * 
   * @return Returns the fileChooser.
   */
  protected JFileChooser getFileChooser() {
    // Returns the chooser built in afterPropertiesSet, unless setChooser was called after that.
    return mChooser;
  }



  /**
   * @param aChooser
   *          the chooser to set
   */
  public void setChooser(JFileChooser aChooser) {
    mChooser = aChooser;
  }


  /**
   * Get the value of the selected directory.
   * 
   * @return The value of the selected directory.
   */
  public File getDirectory() {
    return mDirectory;
  }


  /**
   * {@inheritDoc}
   */
  public void afterPropertiesSet() throws Exception {
    // Needs the message manager to be set already, as every label here is looked up by key.
    mCaption = new JLabel(getMsg("v8.gui.caption.directory"));
    mSelect = new JButton(getMsg("v8.gui.button.select"));
    
    // Create a border around the panel to show this part of the input.
    setBorder(new TitledBorder(getMsg("v8.gui.border.directory")));

    setLayout(getPanelLayout());
    // Placeholder text only. getDirectory still returns null until a directory is approved.
    mDirectoryName.setText(getMsg("v8.gui.msg.enterDirectory"));
    // What to do when the select button is pressed.
    mSelect.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent aE) {
        selectPressed();
      }
    });
    {

      // The caption, text box and button take successive columns, left to right.
      int column = 0;

      // Add captions to the panel
      add(mCaption, getConstraints(column++));
      // Add a text box where the name of the directory is shown
      add(mDirectoryName, getConstraints(column++));
      // Add a select button, which lets the user select a directory
      add(mSelect, getConstraints(column++));
    }

    // Replaces any chooser given through setChooser before initialisation.
    mChooser = new JFileChooser();
    // With DIRECTORIES_ONLY, an approved selection is always a directory.
    mChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
  }
  
  /**
   * @param aDirectory
   *          set the directory
   */
  public void setDirectory(File aDirectory) {
    mDirectory = aDirectory;
  }
  
}
