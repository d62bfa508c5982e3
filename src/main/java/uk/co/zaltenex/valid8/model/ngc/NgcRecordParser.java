package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.RecordParser;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class NgcRecordParser implements RecordParser {

	/**
	 * setTokenizer must be called before parse, or tokenize is called on null.
	 */
	private NgcTokenizer mTokenizer;

	public Record parse(String aLine, Dfg aDfg, ErrorHandler aErrors,
			int aLineNumber) throws Valid8Exception {
		return parseLine(mTokenizer, aLine, aDfg, aErrors, aLineNumber);
	}

	/**
	 * The line is tokenised before the record is created; items are added in token order.
	 */
	private Record parseLine(Tokenizer aTokenizer, String aLine, Dfg aDfg,
			ErrorHandler aErrors, int aLineNumber) {

		// Split this line into separate tokens...
		aTokenizer.tokenize(aLine, aDfg, aErrors, aLineNumber);

		// ...create a record with all the tokens in it.
		Record record = getRecord();

		while (aTokenizer.hasNext()) {
			record.getItems().add(aTokenizer.next());
		}

		// Set the raw data for the record - ensuring that it can be printed
		// out exactly as received.
		record.setRaw(aLine);

		return record;
	}

	/**
	 * Here this always throws, so parse works only where a subclass supplies the record.
	 */
	public Record getRecord() {
		throw new IllegalStateException();
	}
	
	public void setTokenizer(NgcTokenizer aTokenizer) {
		mTokenizer = aTokenizer;
	}

}
