package uk.co.zaltenex.valid8.gui;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.annotation.PostConstruct;
import javax.swing.JButton;
import javax.swing.border.LineBorder;

import org.springframework.beans.factory.InitializingBean;

/**
 * A panel containing just an 'execute' button to start a process
 */
public class ExecutePanel extends StandardPanel implements InitializingBean {

  private static final long serialVersionUID = 8825883861589970607L;

  private String mCaption; // caption for this panel
  
  private JButton mExecute;
  
  private final LineBorder mBorder = new LineBorder(Color.BLACK);

  public ExecutePanel() {
    super();
    // The border is set in the constructor, so it is present before initialisation.
    this.setBorder(mBorder);
  }
  
  
  /**
     * Allows the panel to add a listener to the button
     */
    public void addActionListener(ActionListener aListener) {
        // Only valid after afterPropertiesSet, because mExecute is null until then.
        mExecute.addActionListener(aListener);
    }

    
    /**
     * {@inheritDoc}
     */
    @PostConstruct
    public void afterPropertiesSet() throws Exception {
      // mCaption holds a message key and must be set before this runs. Each call makes a new
      // button and adds it.
      mExecute = new JButton(getMsg(mCaption));
      add(mExecute);
      
    }

    /**
     * @param aCaption
     *          the caption to set
     */
    public void setCaption(String aCaption) {
      mCaption = aCaption;
    }
}
