package uk.co.zaltenex.valid8.parser;

/**
 * Options for controlling what validations should be performed
 *
 */
public interface ValidationOptions {

  /**
   * Whether strict validation of numbers is performed.
   * 
   * @return <tt>true</tt> if validation performed, otherwise <tt>false</tt> 
   */
  public boolean getDoStrictNumberValidation();

  /**
   * Whether checksums are calculated.
   * 
   * @return <tt>true</tt> if checksums should be calculated, otherwise <tt>false</tt>
   */
  public boolean getDoChecksum();
}
