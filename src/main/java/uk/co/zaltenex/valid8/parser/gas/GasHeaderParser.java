/*
 * Parses the first line of a gas file: it finds the variant from the group name before the first
 * comma, then fills that variant's header bean. parse strips surrounding double quotes from the
 * group, looks it up with GasVariant.getByHeaderGroup and hands the whole line to that variant's
 * method. Each method tokenizes the line against the variant's header DFG with the variant's
 * tokenizer, then reads tokens into setters in a fixed order. Headers and tokenizers are injected
 * fields, so every call to one parser instance refills and returns the same header object. The
 * looked-up variant is kept for getVariant, which is meaningful only after parse.
 */
package uk.co.zaltenex.valid8.parser.gas;

import java.util.NoSuchElementException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.model.gas.BiscuitHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.BiscuitTokenizer;
import uk.co.zaltenex.valid8.model.gas.EnvironmentType;
import uk.co.zaltenex.valid8.model.gas.GasTokenizer;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.model.gas.IxHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.NexusHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.ProteusHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.RgmaHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.TasHeaderDfg;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

public class GasHeaderParser {
	/**
	 * Header DFGs are passed to the matching tokenizer and describe the fields it checks the
	 * header line against.
	 */
	@Autowired
	@Qualifier("v8_proteusHeaderDfg")
	private ProteusHeaderDfg mProteusHeaderDfg;
	
	@Autowired
	@Qualifier("v8_biscuitHeaderDfg")
	public BiscuitHeaderDfg mBiscuitHeaderDfg;
	
	@Autowired
	@Qualifier("v8_rgmaHeaderDfg")
	public RgmaHeaderDfg mRgmaHeaderDfg;
	
	@Autowired
	@Qualifier("v8_tasHeaderDfg")
	public TasHeaderDfg mTasHeaderDfg;
	
	@Autowired
	@Qualifier("v8_ixHeaderDfg")
	public IxHeaderDfg mIxHeaderDfg;
	
	@Autowired
	@Qualifier("v8_nexusHeaderDfg")
	public NexusHeaderDfg mNexusHeaderDfg;
	
	/**
	 * Header beans are written in place by the parse methods, so their values persist between
	 * calls.
	 */
	@Autowired
	@Qualifier("v8_ixHeader")
	public IxHeader mIxHeader;
	
	@Autowired
	@Qualifier("v8_proteusHeader")
	public ProteusHeader mProteusHeader;
	
	@Autowired
	@Qualifier("v8_tasHeader")
	public TasHeader mTasHeader;
	
	@Autowired
	@Qualifier("v8_nexusHeader")
	public NexusHeader mNexusHeader;
	
	@Autowired
	@Qualifier("v8_rgmaHeader")
	public RgmaHeader mRgmaHeader;
	
	@Autowired
	@Qualifier("v8_biscuitHeader")
	public BiscuitHeader mBiscuitHeader;
	
	/**
	 * There is one tokenizer per variant, each paired with its DFG inside the matching parse
	 * method.
	 */
	@Autowired
	@Qualifier("v8_biscuitTokenizer")
	public BiscuitTokenizer mBiscuitTokenizer;
	
	@Autowired
	@Qualifier("v8_ixTokenizer")
	public GasTokenizer mIxTokenizer;

	@Autowired
	@Qualifier("v8_nexusTokenizer")
	public GasTokenizer mNexusTokenizer;

	@Autowired
	@Qualifier("v8_proteusTokenizer")
	public GasTokenizer mProteusTokenizer;

	@Autowired
	@Qualifier("v8_rgmaTokenizer")
	public GasTokenizer mRgmaTokenizer;

	@Autowired
	@Qualifier("v8_tasTokenizer")
	public GasTokenizer mTasTokenizer;
	
	private static final String UNKNOWN_HEADER = "v8.unknownHeader";
	private static final String DOUBLE_QUOTE = "\"";
	private static final String GAS = "GAS";
	/**
	 * This is set on each parse that finds a comma, and becomes null for an unknown group; a line
	 * with no comma returns early and leaves the previous value.
	 */
	private GasVariant mVariant;
	
	public GasHeader parse(ErrorHandler aErrors, String aLine) throws ValidationException {
		// Only the text before the first comma names the group. A line with no comma is reported
		// as an unknown header, with the whole line as its argument.
		int index = aLine.indexOf(",");
		if ( index == -1 ) {
			aErrors.addFlowError(UNKNOWN_HEADER, 1, new String[] { aLine, GAS });
			return null;
		}
		String group = aLine.substring(0, index);
		// The length check keeps a lone quote as it is, since substring(1, 0) would throw. A group
		// such as "ABC" in quotes becomes ABC.
		if ( group.length() > 1 && group.startsWith(DOUBLE_QUOTE) && group.endsWith(DOUBLE_QUOTE) ) {
			group = group.substring(1, group.length() - 1);
		}
		mVariant = GasVariant.getByHeaderGroup(group);
		if ( mVariant != null ) {
			// The default branch sends RGMA, and any variant not listed, to parseRgmaHeader.
			switch (mVariant) {
			case IX:
				return parseIxHeader(aErrors, aLine);
			case PROTEUS:
				return parseProteusHeader(aErrors, aLine);
			case TAS:
				return parseTasHeader(aErrors, aLine);
			case NEXUS:
				return parseNexusHeader(aErrors, aLine);
			case BISCUIT:
				return parseBiscuitHeader(aErrors, aLine);
			default:
				return parseRgmaHeader(aErrors, aLine);
			}
		}
		// This is reached only when the lookup returns null. It reports the stripped group, not
		// the whole line.
		aErrors.addFlowError(UNKNOWN_HEADER, 1, new String[] { group, GAS });
		return null;
	}
	
	/**
	 * This reads six tokens in order. If the line runs short, next throws NoSuchElementException,
	 * a group error is logged and the partly filled header is still returned. Unread fields keep
	 * whatever an earlier call stored.
	 */
	private GasHeader parseIxHeader(ErrorHandler aErrors, String aLine) {
		Tokenizer tokenizer = mIxTokenizer;
		IxHeader ix = mIxHeader;
		// The line number is always 1 because the header is the first line of the file.
		tokenizer.tokenize(aLine, mIxHeaderDfg, aErrors, 1);
		try {
			ix.setTransactionType(tokenizer.next());
			ix.setOrganisationId(tokenizer.next());
			ix.setFileType(tokenizer.next());
			ix.setCreationDate(tokenizer.next());
			ix.setCreationTime(tokenizer.next());
			ix.setGenerationNumber(tokenizer.next());
		} catch (NoSuchElementException nsee) {
			aErrors.addGroupError("v8.unexpectedEndOfGroup", 1, GasVariant.IX.getHeaderGroup(), new String[] { aLine });
		}
		return ix;
	}

	/**
	 * This follows the same pattern as IX, but with the MRO code as the third token, seven tokens
	 * in all.
	 */
	private GasHeader parseNexusHeader(ErrorHandler aErrors, String aLine) {
		Tokenizer tokenizer = mNexusTokenizer;
		NexusHeader nexus = mNexusHeader;
		tokenizer.tokenize(aLine, mNexusHeaderDfg, aErrors, 1);
		try {
			nexus.setTransactionType(tokenizer.next());
			nexus.setOrganisationId(tokenizer.next());
			nexus.setMroCode(tokenizer.next());
			nexus.setFileType(tokenizer.next());
			nexus.setCreationDate(tokenizer.next());
			nexus.setCreationTime(tokenizer.next());
			nexus.setGenerationNumber(tokenizer.next());
		} catch (NoSuchElementException nsee) {
			aErrors.addGroupError("v8.unexpectedEndOfGroup", 1, GasVariant.NEXUS.getHeaderGroup(), new String[] { aLine });
		}
		return nexus;
	}

	/**
	 * This reads fourteen tokens in order, with BiscuitTokenizer in place of GasTokenizer.
	 */
	private GasHeader parseBiscuitHeader(ErrorHandler aErrors, String aLine) {
		Tokenizer tokenizer = mBiscuitTokenizer;
		BiscuitHeader biscuit = mBiscuitHeader;
		tokenizer.tokenize(aLine, mBiscuitHeaderDfg, aErrors, 1);
		try {
			biscuit.setTransactionType(tokenizer.next());
			biscuit.setSendingOrganisationId(tokenizer.next());
			biscuit.setSendingDepartmentId(tokenizer.next());
			biscuit.setRecipientOrganisationId(tokenizer.next());
			biscuit.setRecipientDepartmentId(tokenizer.next());
			biscuit.setFileType(tokenizer.next());
			biscuit.setFlowVersion(tokenizer.next());
			biscuit.setTestFlag(tokenizer.next());
			biscuit.setFilename(tokenizer.next());
			biscuit.setFileIdentifier(tokenizer.next());
			biscuit.setCreationDate(tokenizer.next());
			biscuit.setCreationTime(tokenizer.next());
			biscuit.setRecordCount(tokenizer.next());
			biscuit.setAcceptanceCode(tokenizer.next());
		} catch (NoSuchElementException nsee) {
			aErrors.addGroupError("v8.unexpectedEndOfGroup", 1, GasVariant.BISCUIT.getHeaderGroup(), new String[] { aLine });
		}
		return biscuit;
	}

	/**
	 * This reads six tokens. ProteusHeader.setOrganisationId stores its value as the organisation
	 * code.
	 */
	private GasHeader parseProteusHeader(ErrorHandler aErrors, String aLine) {
		Tokenizer tokenizer = mProteusTokenizer;
		ProteusHeader proteus = mProteusHeader;
		tokenizer.tokenize(aLine, mProteusHeaderDfg, aErrors, 1);
		try {
			proteus.setTransactionType(tokenizer.next());
			proteus.setOrganisationId(tokenizer.next());
			proteus.setFileType(tokenizer.next());
			proteus.setCreationDate(tokenizer.next());
			proteus.setCreationTime(tokenizer.next());
			proteus.setGenerationNumber(tokenizer.next());
		} catch (NoSuchElementException nsee) {
			aErrors.addGroupError("v8.unexpectedEndOfGroup", 1, GasVariant.PROTEUS.getHeaderGroup(), new String[] { aLine });
		}
		return proteus;
	}
	
	/**
	 * This reads twelve tokens. If the line ends early, the record and transaction counts keep
	 * their earlier values, which start at "0".
	 */
	private GasHeader parseRgmaHeader(ErrorHandler aErrors, String aLine) {
		Tokenizer tokenizer = mRgmaTokenizer;
		RgmaHeader rgma = mRgmaHeader;
		tokenizer.tokenize(aLine, mRgmaHeaderDfg, aErrors, 1);
		try {
			rgma.setTransactionType(tokenizer.next());
			rgma.setFileType(tokenizer.next());
			rgma.setOriginatorId(tokenizer.next());
			rgma.setOriginatorRoleCode(tokenizer.next());
			rgma.setRecipientId(tokenizer.next());
			rgma.setRecipientRoleCode(tokenizer.next());
			rgma.setCreationDate(tokenizer.next());
			rgma.setCreationTime(tokenizer.next());
			rgma.setGenerationNumber(tokenizer.next());
			rgma.setFileUsageCode(tokenizer.next());
			rgma.setRecordCount(tokenizer.next());
			rgma.setTransactionCount(tokenizer.next());
		} catch (NoSuchElementException nsee) {
			aErrors.addGroupError("v8.unexpectedEndOfGroup", 1, GasVariant.RGMA.getHeaderGroup(), new String[] { aLine });
		}
		return rgma;
	}

	private GasHeader parseTasHeader(ErrorHandler aErrors, String aLine) {
		Tokenizer tokenizer = mTasTokenizer;
		TasHeader tas = mTasHeader;
		tokenizer.tokenize(aLine, mTasHeaderDfg, aErrors, 1);
		try {
			tas.setTransactionType(tokenizer.next());
			tas.setTasSystemUserId(tokenizer.next());
			tas.setFileType(tokenizer.next());
			// The fourth token is converted with EnvironmentType.lookup before it is stored,
			// unlike the other fields, which stay as strings.
			tas.setEnvironmentIndicator(EnvironmentType.lookup(tokenizer.next()));
			tas.setCreationDate(tokenizer.next());
			tas.setCreationTime(tokenizer.next());
			tas.setGenerationNumber(tokenizer.next());
		} catch (NoSuchElementException nsee) {
			aErrors.addGroupError("v8.unexpectedEndOfGroup", 1, GasVariant.TAS.getHeaderGroup(), new String[] { aLine });
		}
		return tas;
	}

	/**
	 * This returns the variant from the most recent parse call, or null if the last group was
	 * unknown.
	 */
	public GasVariant getVariant() {
		return mVariant;
	}
	
}
