package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.model.charset.TrueFalseCharSet;

/**
 * Data Item representing the Betta indicator type.
 * 
 * N.B. Betta indicators are Boolean, "T" meaning true.
 * They also do not support decimals and signed values.
 * 
 */
public class BettaIndicatorDi extends BettaDi<Boolean>{
	
	 /**
	  * Indicators are not number types, so nothing is returned.
	  */
	 @Override
	 public Integer getDecimals() {
	  // Returning null marks the item as having no decimals.
	  return null;
	 }
	 
	 /**
	  * Indicators are not number types, so nothing is returned.
	  */
	 @Override
	 public Boolean getSigned() {
	  return null;
	 }
	
	@Override
	public void setDomainDefaults() {
		// An indicator is always one character.
		setLogicalLength(1);
		setCharset(new TrueFalseCharSet());
	}
	
	@Override
	public String getFormat() {
		return null;
	}

	@Override
	public Boolean getJavaValue(String aValue) {
		if(aValue.length() == 0) {
			return null;
		}
		// Only exactly "T" is true. Any other non-empty value is false, and empty text is null.
		return new Boolean("T".equals(aValue));
	}
}
