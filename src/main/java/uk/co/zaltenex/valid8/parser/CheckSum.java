package uk.co.zaltenex.valid8.parser;

import uk.co.zaltenex.valid8.model.Record;

/**
 * Implementations of this interface are responsible for validation of CTL 
 * checksum fields.
 *
 */
public interface CheckSum
{
	/**
	 * add checksum item for processing (parse)
	 * 
	 * @param aRecord the record
	 * @param aParseLine the input line read from the dataset
	 * @param ignoreDataQuality true to treat a data quality error as a warning, otherwise false
	 */
    void addtoCheckSum(Record aRecord, String aParseLine, boolean ignoreDataQuality);
    
    /**
     * Calculate the checksum
     * @return the checksum
     */
    long calculate();
}
