package uk.co.zaltenex.valid8.gui;

import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.springframework.beans.factory.InitializingBean;

/**
 * A panel for selection of one of a series of issues
 */
public abstract class SelectorPanel extends StandardPanel implements InitializingBean {

  private static final long serialVersionUID = -4136977362057595989L;

  private String mTitle; // title to appear round the edge of the panel

  private String mDescription; // general description of the purpose of the panel

  private JLabel mDescLab;

  /**
   * The selector
   */
  private JComboBox<String> mSelector = new JComboBox<String>();

  /**
   * Listeners are kept in order of addition, and duplicates are allowed.
   */
  private final ArrayList<ChangeListener> mChangeListeners = new ArrayList<ChangeListener>();

  

  /**
   * @param aListener
   *          listener to add to the list
   */
  public void addChangeListener(ChangeListener aListener) {
    // Adding the same listener twice means it is notified twice.
    mChangeListeners.add(aListener);
  }
  
  /**
   * @param aListener
   *          listener to remove from the list
   */
  public void removeChangeListener(ChangeListener aListener) {
    // Removes only the first matching entry, so a listener added twice stays registered once.
    mChangeListeners.remove(aListener);
  }

  
  /**
   * Generate a set of layout constraints for a cell in this panel
   * 
   * @param aX
   *          the x position in the layout
   * @param aY
   *          the y position in the layout
   * @param aAnchor
   *          value of GridBagConstraints held in aAnchor.
   * @return the constraints required
   */
  protected GridBagConstraints getConstraints(int aX, int aY, int aAnchor) {
    // Like the usual cell constraints, but the caller picks the anchor, one of the
    // GridBagConstraints anchor values.
    return new GridBagConstraints(aX, aY, 1, 1, 1.0, 1.0, aAnchor, GridBagConstraints.NONE,
        getPanelInset(), 0, 0);
  }
  
  /**
   * Allow any listeners to be notified that the chosen type has been changed
   * 
   * @param aCounterType
   *          the new selected value
   */
  protected void changed(int aCounterType) {
    // Notifies in registration order on the calling thread. A listener that adds or removes
    // listeners during this loop causes a ConcurrentModificationException.
    for(ChangeListener listener : mChangeListeners) {
      listener.changeOccured(aCounterType);
    }
  }

  /**
   * @param aTitle
   *          the title to set
   */
  public void setTitle(String aTitle) {
    // Only stored here. Nothing in this class puts the title on the panel.
    mTitle = aTitle;
  }


  /**
   * @param aDescription
   *          the description to set
   */
  public void setDescription(String aDescription) {
    mDescription = aDescription;
  }

  /**
   * {@inheritDoc}
   */
  public void afterPropertiesSet() throws Exception {
  }

  /**
   * @return the descLab
   */
  public JLabel getDescLab() {
    // Null until setDescLab is called.
    return mDescLab;
  }

  /**
   * @param aDescLab
   *          the descLab to set
   */
  public void setDescLab(JLabel aDescLab) {
    mDescLab = aDescLab;
  }

  /**
   * @return the selector
   */
  public JComboBox<String> getSelector() {
    return mSelector;
  }

  /**
   * @return the title
   */
  public String getTitle() {
    return mTitle;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return mDescription;
  }
}
