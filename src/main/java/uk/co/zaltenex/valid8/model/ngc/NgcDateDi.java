package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 *
 *             The dates in the file are not uniform, they can be in the format
 *             CCYYMMDD or DDMMCCYY
 *             The DDMMCCYY form is selected by a validation constant
 *
 */
public class NgcDateDi extends NgcDateTypeDi {

	/**
	 * Setting an item's validation to exactly this string selects day-first checking.
	 */
	public static final String HUMAN_DATE = "DDMMCCYY";

	/**
	 * The length of NGC date data items is fixed at <tt>8</tt>.
	 */
	@Override
	public void setDomainDefaults() {
		// This runs after the factory sets the length, so every date item ends up with length 8.
		setLogicalLength(8);
	}

	@Override
	protected boolean checkDomainContent(ErrorHandler aErrors, String aData,
			Record aRecord) {
		String validation = getValidation();
		// A null or any other validation falls back to the year-first date check.
		if (validation != null && validation.equals(HUMAN_DATE)) {
			String msg = getDateValidator().validateHumanDate(aData);

			if (msg == null) {
				return true;
			} else {
				itemError(aErrors, msg, aData, aRecord);
				return false;
			}
		} else {
			return validateDate(aErrors, aData, aRecord);
		}
	}

	/**
	 * getJavaValue parses with this pattern; its eight characters match the logical length.
	 */
	@Override
	public String getFormat() {
		if (HUMAN_DATE.equals(getValidation())) {
			return "ddMMyyyy";
		}
		return "yyyyMMdd";
	}
}
