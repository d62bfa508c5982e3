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
 * A panel to allow the user to select a file.
 */
public class FileChoosingPanel extends StandardPanel implements InitializingBean {

  private static final long serialVersionUID = 6640429672521093306L;

  /**
   * Null until the user approves a file or setFile is called.
   */
  private File mFile; // the selected file name

  private final JTextField mFilename = new JTextField();

  private JLabel mCaption;

  private JButton mSelect;

  /**
   * Let the user pick a file with a chooser.
   */
  private void selectPressed() {
    // Selects a file to load
    JFileChooser chooser = new JFileChooser();
    // A new chooser is made on every press, so only the parent of the last file carries over. With
    // no file yet it opens in the JVM working directory.
    if (null != mFile) {
      chooser.setCurrentDirectory(mFile.getParentFile());
    }
    else {
      chooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
    }
    // Selection must be a file 
    chooser.setMultiSelectionEnabled(false);
    chooser.setAcceptAllFileFilterUsed(false);

    int option = chooser.showOpenDialog(this);
    // Cancelling or closing the chooser leaves mFile and the text field unchanged.
    if (option == JFileChooser.APPROVE_OPTION) {
      mFile = chooser.getSelectedFile();
      // Only the file name is shown. The full path is kept in mFile.
      mFilename.setText(mFile.getName());
    }
  }

  /**
   * Get the value of the selected file.
   * 
   * @return The value of the selected file.
   */
  public File getFile() {
    return mFile;
  }


  /**
   * {@inheritDoc}
   */
  public void afterPropertiesSet() throws Exception {
    // Needs the message manager to be set already, as every label here is looked up by key.
    mCaption = new JLabel(getMsg("v8.gui.caption.file"));
    mSelect = new JButton(getMsg("v8.gui.button.select"));

    setBorder(new TitledBorder(getMsg("v8.gui.border.file")));

    setLayout(getPanelLayout());
    // Placeholder text only. getFile still returns null until a file is approved.
    mFilename.setText(getMsg("v8.gui.msg.enterFilename"));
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
      // Add a text box where the name of the file is shown
      add(mFilename, getConstraints(column++));
      // Add a select button, which lets the user select a file
      add(mSelect, getConstraints(column++));
    }
  }

  /**
   * @param aFile
   *          set the file name
   */
  public void setFile(File aFile) {
    mFile = aFile;
  }
}
