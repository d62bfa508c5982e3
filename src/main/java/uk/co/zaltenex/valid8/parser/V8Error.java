package uk.co.zaltenex.valid8.parser;

/**
 * Base class for valid8 errors, with helpers for building hashcodes
 * and null-safe equality checks.
 */
public class V8Error {
  /**
   * Generate a hashcode from the given objects
   *
   * @param aSeed for example - non-zero prime number
   * @param aStep for example - prime number != aSeed
   * @param aObjects list of objects which describe the error 
   * @return
   */
  protected int generateHashcode(int aSeed, int aStep, Object... aObjects) {
    // Example: seed 17, step 31, objects "a" (hash 97) then null gives 17*31+97 = 624, then 624*31
    // = 19344.
    int hash = aSeed;
    for (Object o : aObjects) {
      if (o == null) {
        // A null still multiplies by the step, so where it sits in the list changes the result.
        hash *= aStep;
      }
      else {
        hash = hash * aStep + o.hashCode();
      }
    }
    return hash;
  }

  /** 
   * @param aObj1
   * @param aObj2
   * @return true if both object are equal
   */
  protected boolean equality(Object aObj1, Object aObj2) {
    // Two nulls are equal. A null and a non-null are never equal.
    if (aObj1 == null) {
      return aObj2 == null;
    }
    else if (aObj2 == null) {
      return false;
    }
    else { // Equality!
      return (aObj1).equals(aObj2);
    }
  }
}
