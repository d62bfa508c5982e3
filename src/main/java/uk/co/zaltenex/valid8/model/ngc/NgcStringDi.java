package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * NGC string data item class.  Validates the content against the valid values.
 *
 *
 */
public class NgcStringDi extends NgcCharacterTypeDi {

	/**
	 * Only membership of the valid values is checked here.
	 */
	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData,
			Record aRecord) {
		return validateAgainstValidValues(aErrors, aData, aRecord);
	}
}
