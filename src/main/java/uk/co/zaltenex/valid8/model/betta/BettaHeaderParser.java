package uk.co.zaltenex.valid8.model.betta;

import java.util.NoSuchElementException;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.betta.BettaHeader;

/**
 * Abstract parser for Betta header groups.
 * The header parser changes depending on the variant. 
 * The subclass Dfg object needs to be used so that it understands
 * the header it's parsing.
 * 
 */
public abstract class BettaHeaderParser {
	private static final String UNKNOWN_HEADER = "v8.unknownHeader";
	private static final String BETTA = "BETTA";
	private BettaVariant mVariant;

	public BettaHeader parse(ErrorHandler aErrors, String aLine) throws ValidationException {
		BettaHeader header = null;
		// A line shorter than 3 characters cannot hold a group code. It is reported with an empty
		// group and no header is returned.
		if (aLine == null || aLine.length() < 3) {
			aErrors.addFlowError(UNKNOWN_HEADER, 1, new String[]{"", BETTA});
			return header;
		}
		
		String group = aLine.substring(0, 3);
		try {
			// valueOf throws IllegalArgumentException for an unknown group code, which is reported
			// below. On that failure the variant keeps its previous value.
			mVariant = BettaVariant.valueOf(group);
		
			// Every known variant takes the same path.
			switch(mVariant) {
				default:
					header = parseHeader(aLine, aErrors);
					break;
			}
		} catch (IllegalArgumentException iae) {
			aErrors.addFlowError(UNKNOWN_HEADER, 1, new String[]{group, BETTA});
			return null;
		}
		
		return header;
	}
	
	private BettaHeader parseHeader(String aLine, ErrorHandler aErrors) {
		BettaTokenizer tokenizer = new BettaTokenizer();
		// The header is always line 1.
		tokenizer.tokenize(aLine, getHeaderDfg(), aErrors, 1);
		return populateHeader(aErrors, tokenizer);
	}
	
	/**
	 * In the event of not being able to pull out an element from the tokenizer,
	 * a flow error is reported and the partially populated header is returned.
	 * 
	 * @param aErrors
	 * @param tokenizer
	 * @return the populated header
	 */
	private BettaHeader populateHeader(ErrorHandler aErrors, Tokenizer tokenizer) {
		BettaHeader header = new BettaHeader();
		try {
			// Tokens are read in the header item order, the group code first. A short line stops
			// at the first missing token.
			header.setGroup(tokenizer.next());
			header.setFileType(tokenizer.next());
			header.setMessageRole(tokenizer.next());
			header.setCreationTime(tokenizer.next());
			header.setFromRoleCode(tokenizer.next());
			header.setFromParticipantId(tokenizer.next());
			header.setToRoleCode(tokenizer.next());
			header.setToParticipantId(tokenizer.next());
			header.setSequenceNumber(tokenizer.next());
			header.setTestFlag(tokenizer.next());
		} catch(NoSuchElementException e) {
			// most likely cause is a badly defined Dfg
			aErrors.addFlowError("v8.unexpectedEndOfGroup", 1, new String[]{mVariant.toString(), BETTA});
		}
		// Fields after the missing token stay unset.
		return header;
	}
	
	/**
	 * @return the variant
	 */
	public BettaVariant getVariant() {
		return mVariant;
	}

	/**
	 * Override to return the appropriate header.
	 * @return Dfg for a specific Betta variant header.
	 */
	public abstract BettaHeaderDfg getHeaderDfg();
	
}
