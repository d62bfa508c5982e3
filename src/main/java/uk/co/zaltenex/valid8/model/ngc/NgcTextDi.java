package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Implements value validation for data items of type <tt>Text</tt>, checking
 * the content against the valid values.
 *
 */
public class NgcTextDi extends NgcCharacterTypeDi {

	/**
	 * Text content is checked only against the valid values.
	 */
	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData,
			Record aRecord) {
		return validateAgainstValidValues(aErrors, aData, aRecord);
	}
   
}
