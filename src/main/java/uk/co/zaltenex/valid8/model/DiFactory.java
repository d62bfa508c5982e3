package uk.co.zaltenex.valid8.model;

import org.joda.time.DateTimeZone;

/**
 * A factory interface to coordinate the creation of DIs. It needs to be an interface so that it is possible to
 * provide different implementations depending on how versions and domains are organised in the data files.
 */
public interface DiFactory {
	/**
	 * Obtain a string type dependent on the domain name passed in.
	 * @param pCounter the DFG item counter
	 * @param pLength the length of the item
	 * @param pDomainName - the name of the domain
	 * @param pItemName - the business name of the item
	 * @return the new Dictionary Item
	 */
	Di<?> createStringItem(String pCounter, int pLength, String pDomainName, String pItemName);
	
	/**
	 * Obtain a numeric type dependent on the domain name passed in.
	 * @param pCounter the DFG item counter
	 * @param pLength the length of the item
	 * @param pDomainName - the name of the domain
	 * @param pItemName - the business name of the item
	 * @return the new Dictionary Item
	 */
	Di<?> createIntItem(String pCounter, int pLength, String pDomainName, String pItemName);

	/**
	 * Obtain a date-time type dependent on the domain name passed in.
	 * @param pCounter the DFG item counter
	 * @param pFormat the format of the item
	 * @param pDomainName - the name of the domain
	 * @return the new Dictionary Item
	 */
	Di<?> createDateTimeItem(String pCounter, String pFormat, String pDomainName);

	/**
	 * Obtain a date-time type in the given time zone dependent on the domain name passed in.
	 * @param pCounter the DFG item counter
	 * @param pFormat the format of the item
	 * @param pDomainName - the name of the domain
	 * @param pTimeZone - the time zone of the item
	 * @return the new Dictionary Item
	 */
	Di<?> createDateTimeItem(String pCounter, String pFormat, String pDomainName, DateTimeZone pTimeZone);

	/**
	 * Obtain a time type dependent on the domain name passed in.
	 * @param pCounter the DFG item counter
	 * @param pFormat the format of the item
	 * @param pDomainName - the name of the domain
	 * @return the new Dictionary Item
	 */
	Di<?> createTimeItem(String pCounter, String pFormat, String pDomainName);

	/**
	 * Obtain a date type dependent on the domain name passed in.
	 * @param pCounter the DFG item counter
	 * @param pFormat the format of the item
	 * @param pDomainName - the name of the domain
	 * @return the new Dictionary Item
	 */
	Di<?> createDateItem(String pCounter, String pFormat, String pDomainName);

	/**
	 * Parse an item line to build a DI.
	 * @param pLine the line of text specifying the DI values.
	 * @return a data item from the factory.
	 */
	Di<?> newDi(String pLine);

	/**
	 * Interpret the optionality code (M, F, N, O, X) and turn it into an enum.
	 * 
	 * @param pOptionality the optionality
	 * @return the enum
	 */
	Optionality translateOptionality(String pOptionality);
	
	/**
	 * Translate the given Optionality value into a string representation.
	 * @param pOptionality the optionality value.
	 * @return the string representation.
	 */
    String translateOptionality(Optionality pOptionality);

}
