package uk.co.zaltenex.valid8.model.betta;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.RecordParser;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Parses a Betta record.
 * 
 */
public class BettaRecordParser 
	implements RecordParser, MessageManagerAware{

	private static final String MUST_BE_OVERRIDDEN = "v8.mustBeOverridden";
	private static final String UNSUPPORTED_VARIANT = "v8.betta.unsupportedVariant";
	private MessageManager mMessageManager;
	private BettaVariant mVariant;
	private BettaTokenizer mTokenizer;
	
	/*
	 * Parse line based on the header variant
	 */
	@Override
	public Record parse(String aLine, Dfg aDfg, ErrorHandler aErrors,
			int aLineNumber) throws Valid8Exception {
			
			// setVariant must be called first, because switching on a null variant throws
			// NullPointerException. Only AAA is parsed; any other variant throws Valid8Exception.
			switch(mVariant) {
				case AAA:
					return parseLine(mTokenizer, aLine, aDfg, aErrors, aLineNumber);
			default:
				String msg = mMessageManager.getMessage(UNSUPPORTED_VARIANT, mVariant.toString());
				throw new Valid8Exception(msg);
		}
	}
	
	/**
	 * The tokenizer is one shared field holding the current line's tokens, so parses must not
	 * overlap.
	 */
	private Record parseLine(Tokenizer aTokenizer, String aLine, Dfg aDfg, ErrorHandler aErrors, int aLineNumber) {
		aTokenizer.tokenize(aLine, aDfg, aErrors, aLineNumber);
		Record record = getRecord();
		while(aTokenizer.hasNext()) {
			record.getItems().add(aTokenizer.next());
		}
		// The raw line is kept alongside the tokenized items.
		record.setRaw(aLine);
		return record;
	}
	
	/**
	 * Specify the Betta variant you wish to validate against.
	 * 
	 * @param aVariant	the variant, e.g. AAA
	 */
	public void setVariant(BettaVariant aVariant) {
		mVariant = aVariant;
	}
	
	/**
	 * Template method to be overridden to supply a suitable BETTA Record
	 * @return a Betta Record subclass
	 */
	public Record getRecord() {
		// Subclasses must override this method, because the base version always throws.
		String msg = mMessageManager.getMessage(MUST_BE_OVERRIDDEN, "getRecord()", this.getClass().getName());
		throw new Valid8Exception(msg);
	}

	/**
	 * Set the Tokenizer to use. 
	 * 
	 * @param aTokenizer
	 */
	public void setTokenizer(BettaTokenizer aTokenizer){
		mTokenizer = aTokenizer;
	}
	
	@Override
	public void setMessageManager(MessageManager aMessageManager) {
		mMessageManager = aMessageManager;
	}
	
}
