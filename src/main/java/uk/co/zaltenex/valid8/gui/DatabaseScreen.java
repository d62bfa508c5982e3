package uk.co.zaltenex.valid8.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;

/**
 * Allows the user to enter details of the database.
 */
public class DatabaseScreen extends JDialog implements MessageManagerAware, InitializingBean {

  private static final long serialVersionUID = -8691016293246869428L;

  private MessageManager mMessageManager;

  private GridBagLayout mPanelLayout = new GridBagLayout();

  private Insets mPanelInset = new Insets(1, 1, 1, 1);

  private String mCaption; // caption for the dialog

  private JLabel mCaptionLabel;

  private DatabaseDetailPanel mDatabaseDetailPanel;


  /**
   * Centres a 380 by 280 dialog on the screen. For example, a 1920x1080 screen gives x = (1920 -
   * 380) / 2 = 770 and y = (1080 - 280) / 2 = 400.
   */
  public DatabaseScreen() {
    super();
    setLayout(mPanelLayout);
    // Being modal, setVisible(true) blocks the caller until the dialog is closed.
    setModal(true);
    final int width = 380;
    final int height = 280;
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (screen.width - width) / 2;
    int y = (screen.height - height) / 2;
    setBounds(x, y, width, height);
  }

  /**
   * {@inheritDoc}
   */
  public void afterPropertiesSet() throws Exception {
    // Runs after the setters, so the message manager, caption key and detail panel must all be set
    // by then. The caption is a message key, not display text.
    setTitle(getMsg("v8.gui.title.databaseScreen"));
    mCaptionLabel = new JLabel(getMsg(mCaption));
    {
      int row = 0;
      add(mCaptionLabel, this.getConstraints(0, row++));
      row++; // skip a line to leave a gap
      add(mDatabaseDetailPanel, this.getConstraints(0, row++));
    }
    // pack resizes the dialog to the preferred size of its contents, replacing the 380 by 280 set
    // in the constructor. The top-left corner set there stays.
    pack();
  }

  /**
   * Generate a set of layout constraints for a cell in this panel
   * 
   * @param aX
   *          the x position in the layout
   * @param aY
   *          the y position in the layout
   * @return the constraints required
   */
  protected GridBagConstraints getConstraints(int aX, int aY) {
    // One cell per component. Weights of 1.0 share spare space evenly, while NONE keeps each
    // component at its preferred size, anchored west with a 1 pixel inset.
    return new GridBagConstraints(aX, aY, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        mPanelInset, 0, 0);
  }


  /**
   * @param aCaption
   *          the aCaption to set
   */
  public void setCaption(String aCaption) {
    mCaption = aCaption;
  }


  /**
   * @param aMessageManager
   *          the aMessageManager to set
   */
  @Override
  public void setMessageManager(MessageManager aMessageManager) {
    mMessageManager = aMessageManager;
  }

  /**
   * Retrieve the standard message for a given code
   * 
   * @param aMessageId
   *          the message key
   * @param aParams
   *          the parameter list to use to replace the place-holders
   * @return the message
   */
  private String getMsg(String aMessageId, Object... aParams) {
    // Fails with a NullPointerException if setMessageManager has not been called first.
    return mMessageManager.getMessage(aMessageId, aParams);
  }


  /**
   * @param aDatabaseDetailPanel
   *          the aDatabaseDetailPanel to set
   */
  public void setDatabaseDetailPanel(DatabaseDetailPanel aDatabaseDetailPanel) {
    mDatabaseDetailPanel = aDatabaseDetailPanel;
  }

}
