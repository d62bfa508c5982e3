package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Implementation of an NGC date/time data item in the form <tt>yyyy-MM-dd HH:mm</tt>
 *
 */
public class NgcNgcDateTimeDi extends NgcDateTypeDi {
	
	/**
	 * The length of NGC date/time data items is fixed 
	 */
	@Override
	public void setDomainDefaults() {
		// 16 is the length of "yyyy-MM-dd HH:mm", counting the dashes, the space and the colon.
		setLogicalLength(16);
	}

	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData,
			Record aRecord) {
		return validateDateTime(aErrors, aData, aRecord);
	}
	
	/**
	 * {@inheritDoc}
	 */
    @Override
	protected boolean validateDateTime(ErrorHandler aErrors, String aValue,
			Record aRecord) {
        String msg = getDateValidator().validateNgcDateTime(aValue);

        if (msg == null) {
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
