/*
 * Accepts a string only when each of its characters appears in a fixed char array; an empty string
 * passes since no character is tested. Equality and hashCode depend on the array contents in
 * order, so "TF" and "FT" differ, and the raw pattern text plays no part.
 */
package uk.co.zaltenex.valid8.model.charset;

/**
 * CharSet for only the specified characters
 *
 */
public class CharsOnlyCharSet extends CharsetSkeleton {

	private char[] mValid;
	
	public CharsOnlyCharSet(char[] aValid, String aRaw) {
		super(aRaw);
		mValid = aValid;
	}

	public CharsOnlyCharSet(char[] aValid) {
		super(null);
		mValid = aValid;
	}

	@Override
	public boolean valid(String aValue) {
		
		char[] chars = aValue.toCharArray();
		
		for(char test: chars) {
			
			boolean ok = false;
			
			for(char good: mValid) {
				
				if(test == good) {
					
					ok = true;
					break;					
				} //if
				
			} //for
			
			if(!ok) {
				
				return false;				
			} //if			
			
		} //for		
		
		return true;
	}
	
	public int getCharCount() {
		
		return mValid.length;
	}
	
	@Override
	public boolean equals(Object aObj) {
		
		if(null == aObj) {
			
			return false;
		}
		
		if(this == aObj) {
			
			return true;
		}
		
		if(!(aObj instanceof CharsOnlyCharSet)) {
			
			return false;
		}
		
		CharsOnlyCharSet charset = (CharsOnlyCharSet) aObj;
		
		return matchingValidChars(mValid, charset.mValid);
	}
	
    private boolean matchingValidChars(char[] aFirstSet, final char[] aSecondSet) {
		
		// Checking lengths first keeps the indexed walk over the second array from running past
		// its end.
		if(aFirstSet.length != aSecondSet.length) {
			
			return false;
		}
		
		int i=0;
		
		for(char valid: aFirstSet) {
			
			if(valid != aSecondSet[i++]) {				
				
				return false;				
			}
			
		} //for
		
		return true;		
	}

	@Override
	public int hashCode() {
		
		int hash = 19;
		
		for(char valid: mValid) {
			
			// Order-sensitive hash; for "TF" it gives 19*13+84 = 331, then 331*13+70 = 4373.
			hash = hash * 13  + valid;
		}
		
		return hash;
	}
	
	public char[] getValid() {
		return mValid;
	}
}
