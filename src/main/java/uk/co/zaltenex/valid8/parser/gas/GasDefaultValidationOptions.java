/*
 * Option holder whose two flags start false and change only through their setters.
 */
package uk.co.zaltenex.valid8.parser.gas;

public class GasDefaultValidationOptions implements GasValidationOptions {

  private boolean mDoLenientFooterChecks;
  private boolean mDoChecksum;
  
  public boolean getDoLenientFooterChecks() {
    return mDoLenientFooterChecks;
  }

  public boolean getDoChecksum() {
    return mDoChecksum;
  }
  
  public void setDoChecksum(boolean aDoChecksum) {
    mDoChecksum = aDoChecksum;
  }

  public void setDoLenientFooterChecks(boolean aDoLenientFooterChecks) {
    mDoLenientFooterChecks = aDoLenientFooterChecks;
  }

  /**
   * Fixed at true with no setter, so strict number validation cannot be switched off through this
   * class.
   */
  public boolean getDoStrictNumberValidation() {
    return true;
  }
}
