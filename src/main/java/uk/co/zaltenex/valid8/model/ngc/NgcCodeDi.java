/*
 * Code items pass a field only when the inherited valid-values check accepts it; they have no
 * format and return the text unchanged.
 */
package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class NgcCodeDi extends NgcDi<String> {

	protected boolean checkDomainContent(ErrorHandler aErrors,
			String aData, Record aRecord) {
		return validateAgainstValidValues(aErrors, aData, aRecord);
	}
	
	public String getFormat() {
		return null;
	}

	public String getJavaValue(String aValue) {
		return aValue;
	}


}
