/*
 * Supplies the optionality translation and domain-name normalisation that DI factories share,
 * leaving item creation to subclasses. The two translateOptionality methods map the five
 * Optionality values to and from the letters M, F, N, O and X.
 */
package uk.co.zaltenex.valid8.model;

import uk.co.zaltenex.valid8.Valid8Exception;

public abstract class DiFactorySkeleton implements DiFactory {

	/**
	 * Make the string all upper case and replace spaces with "_".
	 * @param pDomainName the domain name.
	 * @return the converted domain name.
	 */
	protected String convertDomainName(String pDomainName) {
		// Upper-cases the name first, so "date of birth" becomes "DATE_OF_BIRTH"; only plain
		// spaces are replaced.
		char[] old = pDomainName.toUpperCase().toCharArray();
		for (int loop = 0; loop < old.length; loop++) {
			if (old[loop] == ' ') {
				old[loop] = '_';
			}
		}
		return new String(old);
	}

	@Override
	public String translateOptionality(Optionality pOptionality) {
		switch (pOptionality) {
		case MANDATORY:
			return "M";
		case MANDATORYFULL:
			return "F";
		case NOTALLOWED:
			return "N";
		case OPTIONAL:
			return "O";
		default:
			return "X";
		}
	}

	@Override
	public Optionality translateOptionality(String pOptionality) {
		// Only the first character is read, and case is ignored, so "mandatory" gives MANDATORY
		// and "1" also means mandatory.
		switch (pOptionality.toUpperCase().charAt(0)) {
		case 'M':
		case '1':
			return Optionality.MANDATORY;
		case 'F':
			return Optionality.MANDATORYFULL;
		case 'N':
			return Optionality.NOTALLOWED;
		case 'O':
			return Optionality.OPTIONAL;
		case 'X':
			return Optionality.FULLIFPRESENT;
		default:
			throw new Valid8Exception("Unknown optionality value: " + pOptionality);
		}
	}


}
