/*
 * Turns one gas data line into a Record using the tokenizer of the variant set through setVariant.
 * setVariant must be called before parse: a null variant in the switch throws
 * NullPointerException. parse tokenizes the line against the DFG it is given, copies every token
 * in order into the record from getRecord and stores the raw line.
 */
package uk.co.zaltenex.valid8.parser.gas;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.RecordParser;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.model.gas.BiscuitTokenizer;
import uk.co.zaltenex.valid8.model.gas.GasTokenizer;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/** Superclass which tokenizes lines against a given DFG, using the tokenizer of the current gas variant,
 * into records supplied by subclasses.
 *
 */
public abstract class GasRecordParser implements RecordParser {
	private GasVariant mVariant;
	
	@Autowired
	@Qualifier("v8_biscuitTokenizer")
	private BiscuitTokenizer mBiscuitTokenizer;
	
	@Autowired
	@Qualifier("v8_ixTokenizer")
	private GasTokenizer mIxTokenizer;

	@Autowired
	@Qualifier("v8_nexusTokenizer")
	private GasTokenizer mNexusTokenizer;

	@Autowired
	@Qualifier("v8_proteusTokenizer")
	private GasTokenizer mProteusTokenizer;

	@Autowired
	@Qualifier("v8_rgmaTokenizer")
	private GasTokenizer mRgmaTokenizer;

	@Autowired
	@Qualifier("v8_tasTokenizer")
	private GasTokenizer mTasTokenizer;
	
	@Override
	public Record parse(String aLine, Dfg aDfg, ErrorHandler aErrors, int aLineNumber) throws Valid8Exception {
		Tokenizer tokenizer;
		// BISCUIT, NEXUS, PROTEUS, RGMA and TAS each get their own tokenizer, and every other
		// variant, IX included, uses the IX tokenizer.
		switch(mVariant) {
		case BISCUIT:
			tokenizer = mBiscuitTokenizer;
			break;
		case NEXUS:
			tokenizer = mNexusTokenizer;
			break;
		case PROTEUS:
			tokenizer = mProteusTokenizer;
			break;
		case RGMA:
			tokenizer = mRgmaTokenizer;
			break;
		case TAS:
			tokenizer = mTasTokenizer;
			break;
		default:
			tokenizer = mIxTokenizer;
			break;
		}
		
		tokenizer.tokenize(aLine, aDfg, aErrors, aLineNumber);
		Record record = getRecord();
		// This drains all tokens whatever their count, unlike the header parser, which reads a
		// fixed list.
		while (tokenizer.hasNext()) {
			record.getItems().add(tokenizer.next());
		}
		// The original line is kept alongside its tokens.
		record.setRaw(aLine);
		return record;
	}

	public abstract Record getRecord();

	public void setVariant(GasVariant aVariant) {
		mVariant = aVariant;
	}

}
