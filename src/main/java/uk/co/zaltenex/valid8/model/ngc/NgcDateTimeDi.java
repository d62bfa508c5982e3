package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Represents an NGC date and time data item.
 *
 */
public class NgcDateTimeDi extends NgcDateTypeDi {

	/**
	 * The length of NGC date/time data items is fixed.
	 */
	@Override
	public void setDomainDefaults() {
		// 14 is the length of the yyyyMMddHHmmss pattern.
		setLogicalLength(14);
	}

	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData, Record aRecord) {
		return validateDateTime(aErrors, aData, aRecord);
	}

	@Override
	public String getFormat() {
		// The pattern has no zone, so the parsed value is placed in the item's time zone.
		return "yyyyMMddHHmmss";
	}
	
}
