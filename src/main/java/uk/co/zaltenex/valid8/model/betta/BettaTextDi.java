package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * The Betta Text data item abstraction.
 * 
 */
public class BettaTextDi extends BettaCharacterTypeDi
{   
	/*
	  	Check the data in depth - override to add domain specific checking
	  	and remember to return an appropriate result
	*/
	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) 
	{
		// Beyond the base checks, only the valid-values list is enforced.
		return validateAgainstValidValues(aErrors, aData, aRecord);
	}
}
