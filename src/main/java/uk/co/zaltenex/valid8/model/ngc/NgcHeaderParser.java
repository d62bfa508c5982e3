/*
 * NGC flows have no header, so parsing a header line and asking for a header dfg both throw
 * IllegalStateException; only the variant can be read.
 */
package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.ngc.NgcHeader;

public class NgcHeaderParser {

	private NgcVariant mVariant;

	public NgcHeader parse(ErrorHandler aErrors, String aLine)
			throws ValidationException {
		throw new IllegalStateException("NGC flows do not have headers");
	}

	/**
	 * @return the variant
	 */
	public NgcVariant getVariant() {
		return mVariant;
	}

	public NgcHeaderDfg getHeaderDfg() {
		throw new IllegalStateException("NGC flows do not have headers");
	}
}
