package uk.co.zaltenex.valid8.model;

/**
 * A skeletal implementation of the model.
 */
public class ModelSkeleton {
	
	/**
	 * Compare two objects, which can be null.
	 * @param pObj1 the first object.
	 * @param pObj2 the second object.
	 * @return true if both are null or both are the same instance.
	 */
	protected boolean equality(Object pObj1, Object pObj2) {
		if (pObj1 == null) {
			return pObj2 == null;
		} else if (pObj2 == null) {
			return false;
		} else {
			// Uses == rather than equals(), so two equal but distinct strings compare unequal.
			return pObj1 == pObj2;
		}
	}

	/**
	 * Generate a useable hashcode given a seed, a step and a list of objects.
	 * @param aSeed the initial hashcode, perhaps an arbitrary prime.
	 * @param aStep an arbitrary prime used to generate the next hashcode calculation. (The add and multiply
	 *   operators are used on this value to workaround uneven hashcode distribution with just a single prime
	 *   multipler.)
	 * @param aObjects a variable number of objects.
	 * @return the hashcode.
	 */
	protected int generateHashcode(int aSeed, int aStep, Object... aObjects) {
		int hashcode = aSeed;
		for (Object obj : aObjects) {
			if (obj == null) {
				// A null still advances the hash, so position counts. With seed 17 and step 31,
				// (null, "a") gives 16434 and ("a", null) gives 19344. Overflow wraps silently.
				hashcode *= aStep;
			} else {
				hashcode = hashcode * aStep + obj.hashCode();
			}
		}
		return hashcode;
	}

}
