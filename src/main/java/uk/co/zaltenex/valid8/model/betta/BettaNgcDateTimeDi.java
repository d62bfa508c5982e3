package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * An NGC variant of the DateTime DI which is Betta.
 * 
 */
public class BettaNgcDateTimeDi
	extends BettaDateTypeDi
{
	@Override
	public void setDomainDefaults() {
	//logical defs
		setLogicalLength(16);		
	}
	
	/*
	  	Check the data in depth - override to add domain specific checking
	  	and remember to return an appropriate result
	*/
	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
		return validateDateTime(aErrors, aData, aRecord);
	}
	
	@Override
	protected boolean validateDateTime(ErrorHandler aErrors, String aValue, Record aRecord) {
		// A null message means valid. Otherwise it is the error key to report.
		String msg = getDateValidator().validateNgcDateTime(aValue);
		if(msg == null) {
			return true;
		} else {
			itemError(aErrors, msg, aValue, aRecord);
			return false;
		}		
	}
	
	@Override
	public String getFormat() {
		return "yyyy-MM-dd HH:mm";
	}
}
