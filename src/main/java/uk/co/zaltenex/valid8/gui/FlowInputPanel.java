package uk.co.zaltenex.valid8.gui;

import javax.swing.border.TitledBorder;

import org.springframework.beans.factory.InitializingBean;

/**
 * Gets the set up for obtaining details of a flow from the user
 */
public class FlowInputPanel extends StandardPanel implements InitializingBean {

  private static final long serialVersionUID = -6085113405209967869L;

  private CaptionedTextBox mFlow; // identifier of the flow

  private CaptionedTextBox mVersion; // version of the flow

  private TitledBorder mBorder; // border around the assembly of input fields

  private String mDefaultFlow;

  private String mDefaultVersion;

  
  /**
   * Returns true if both a flow identifier and a version have been typed in.
   * 
   * @return true if both the flow identifier and its version have been entered.
   */
  public boolean isEntered() {
    // A flow without a version, or a version without a flow, does not count as entered.
    return mFlow.isEntered() && mVersion.isEntered();
  }


  /**
   * Get the version of the flow.
   * 
   * @return The version of the flow.
   */
  public String getVersion() {
    // Returns the box text as typed, even when isEntered is false.
    return mVersion.getText();
  }


  /**
   * Get the flow identifier.
   * 
   * @return The flow identifier.
   */
  public String getFlow() {
    return mFlow.getText();
  }

  
  /**
   * {@inheritDoc}
   */
  public void afterPropertiesSet() throws Exception {
    // The defaults are message keys resolved here, so setDefaultFlow and setDefaultVersion must be
    // called before initialisation.
    mFlow = new CaptionedTextBox(getMsg("v8.gui.caption.flow"), getMsg(mDefaultFlow));
    mVersion = new CaptionedTextBox(getMsg("v8.gui.caption.version"), getMsg(mDefaultVersion));
    mBorder = new TitledBorder(getMsg("v8.gui.border.flowDetails"));
    setBorder(mBorder);

    // Flow and version are placed in the same column, one above the other.
    add(mFlow, getConstraints(0, 0));
    add(mVersion, getConstraints(0, 1));
  }

  /**
   * @param aDefaultFlow
   *          the defaultFlow to set
   */
  public void setDefaultFlow(String aDefaultFlow) {
    mDefaultFlow = aDefaultFlow;
  }


  /**
   * @param aDefaultVersion
   *          the defaultVersion to set
   */
  public void setDefaultVersion(String aDefaultVersion) {
    mDefaultVersion = aDefaultVersion;
  }
  


  /**
     * @param aFlow the flow identifier to set
     * @param aVersion the flow version to set
     */
    public void setFlowAndVersion(String aFlow, String aVersion) {
        // Only valid after afterPropertiesSet, because both boxes are null until then.
        mFlow.setText(aFlow);
        mVersion.setText(aVersion);
    }
}
