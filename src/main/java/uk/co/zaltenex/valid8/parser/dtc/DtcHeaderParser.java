package uk.co.zaltenex.valid8.parser.dtc;

import java.util.NoSuchElementException;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcFixedHeaderDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcFixedTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcPoolHeaderDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcPoolTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcVariableHeaderDfg;
import uk.co.zaltenex.valid8.model.dtc.DtcVariableTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcVariant;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Extracts and tokenizes the DTC header from the stream.
 * The variant of the file is determined from the header group and the
 * header is then tokenized with the tokenizer matching that variant
 * (fixed, pool or variable).
 * The tokens are then mapped into the appropriate header fields, taking
 * into account the fields that are not present for some variants.
 */
public abstract class DtcHeaderParser {

    /**
     * Code signifying a DTC file.
     */
    private static final String DTC = "DTC";

    /**
     * The underlying format of the DTC file.
     */
    private DtcVariant mVariant;

    /**
     * Parse the DTC header, creating a header record populated
     * with the values from the line.
     *
     * @param aErrors The error handler to make use of.
     * @param aLine The line to parse.
     *
     * @return The header record.
     *
     * @throws ValidationException Thrown when critical errors are encountered
     *         during processing.
     */
    public DtcHeader parse(final ErrorHandler aErrors, final String aLine)
            throws ValidationException {
        //
        // Extract the first three characters to determine the DTC variant
        String group = aLine.substring(0, Math.min(3, aLine.length()));
        // The first three characters must already hold the header group; a line shorter than three
        // characters yields a shorter group. A null variant means the group is not recognised.
        mVariant = DtcVariant.getVariantFromHeaderGroup(group);
        if (mVariant == null) {
            // An unknown group is reported against line 1 and null is returned. No tokenizing is
            // attempted, and getVariant then returns null.
            aErrors.addFlowError("v8.unknownHeader",
                                 1,
                                 new String[]{group, DTC});
            return null;
        }
        // Only FIXED and POOL have their own paths. Every other variant is tokenized as a variable
        // format header.
        switch (mVariant) {
          case FIXED:
              return parseFixedHeader(aErrors, aLine);
          case POOL:
              return parsePoolHeader(aErrors, aLine);
          default:
              return parseVariableHeader(aErrors, aLine);
        }
    }


    /**
     * Parse and populate the DTC header.
     *
     * @param aErrors Error handler.
     * @param aLine The raw line of data.
     *
     * @return The populated header record.
     */
    private DtcHeader parseVariableHeader(final ErrorHandler aErrors,
                                          final String aLine) {

        // The tokenizer and DFG come from the subclass. Errors are reported against line 1, as the
        // header is always the first line.
        DtcVariableTokenizer tokenizer = getVariableTokenizer();
        tokenizer.tokenize(aLine, getVariableHeaderDfg(), aErrors,
                           1);
        return populateHeader(aErrors, tokenizer);
    }


    /**
     * Parse and populate the DTC header.
     *
     * @param aErrors Error handler.
     * @param aLine The raw line of data.
     *
     * @return The populated header record.
     */
    private DtcHeader parseFixedHeader(final ErrorHandler aErrors,
                                       final String aLine) {
        //
        // Fixed files have a different line format to the variable and
        // so need to be dealt with separately
        DtcFixedTokenizer tokenizer = getFixedTokenizer();
        // Fixed lines use their own tokenizer and DFG, but populateHeader reads the same fields in
        // the same order as for variable lines.
        tokenizer.tokenize(aLine, getFixedHeaderDfg(), aErrors,
                           1);
        return populateHeader(aErrors, tokenizer);
    }


    /**
     * Parse a pool file header. This uses the pool tokenizer and some
     * optional fields may not be present.
     *
     * @param aErrors The error handler.
     * @param aLine The line to parse.
     *
     * @return The header record.
     */
    private DtcHeader parsePoolHeader(final ErrorHandler aErrors,
                                      final String aLine) {

        // A pool header uses the pool tokenizer whatever its length. Short and transfer forms are
        // only told apart by the token count afterwards.
        DtcPoolTokenizer tokenizer = getPoolTokenizer();
        tokenizer.tokenize(aLine, getPoolHeaderDfg(), aErrors,
                           1);
        //
        // Some of the optional fields are not present on the pool header
        // line, short form has 7 tokens, long (pool transfer) has 12
        int count = tokenizer.tokenCount();
        // The count must match the reads in populateHeader. Short form is group, flow, two role
        // codes, two participants and creation date, which makes 7. Transfer adds the file
        // identifier plus four trailing fields: 7 + 1 + 4 = 12.
        switch (count) {
            case 7:
                //
                // Short form
                break;
            case 12:
                // This must be set before populateHeader. Left as POOL, only 7 of the 12 tokens
                // would be read, and the file identifier would land in the flow field.
                mVariant = DtcVariant.POOL_TRANSFER;
                break;
            default:
                // Any other count is rejected without populating the header. mVariant stays POOL.
                aErrors.addFlowError("v8.unknownHeader",
                                     1,
                                     new String [] {"ZHD",
                                                    "Pool file has "
                                                    + count
                                                    + " tokens"});
                return null;
        }
        //
        // Process as normal from here on
        return populateHeader(aErrors, tokenizer);
    }

    /**
     * Populate the DTC header record and return it.
     * Running out of tokens is reported as an unexpected end of group.
     *
     * @param aErrors Error handler.
     * @param aTokenizer Header tokenizer.
     * @return DTC header record populated.
     */
    private DtcHeader populateHeader(final ErrorHandler aErrors,
                                     final Tokenizer aTokenizer) {
        // A fresh header per call, so nothing carries over from an earlier parse.
        DtcHeader header = new DtcHeader();
        try {
            // The calls to next() must stay in the token order of the header line. Each one
            // consumes exactly one token.
            header.setGroup(aTokenizer.next());
            //
            // Pool headers have no file identifier, leave it as null
            if (mVariant != DtcVariant.POOL) {
                // Only plain POOL skips the file identifier; POOL_TRANSFER reads it like the fixed
                // and variable forms.
                header.setFileIdentifier(aTokenizer.next());
            }
            header.setFlowIdAndVersion(aTokenizer.next());
            header.setFromRoleCode(aTokenizer.next());
            header.setFromParticipant(aTokenizer.next());
            header.setToRoleCode(aTokenizer.next());
            header.setToParticipant(aTokenizer.next());
            header.setCreationDate(aTokenizer.next());
            //
            // Different header elements depending on the flavor of the file
            if (mVariant != DtcVariant.POOL) {
                // These four fields are absent only for plain POOL, which is what keeps it at 7
                // tokens.
                header.setSendingApplicationId(aTokenizer.next());
                header.setReceivingApplicationId(aTokenizer.next());
                header.setBroadcast(aTokenizer.next());
                header.setTestFlag(aTokenizer.next());
            }
        } catch (NoSuchElementException ne) {
            // Too few tokens is reported once. Fields after the point of failure are simply never
            // set.
            aErrors.addFlowError("v8.unexpectedEndOfGroup",
                                 1,
                                 new String[]{mVariant.toString(), DTC});
        }
        // Unlike an unknown group, a short header is still returned rather than null.
        return header;
    }

    /**
     * Getter.
     *
     * @return The DTC variant.
     */
    public DtcVariant getVariant() {
        // This reflects the most recent parse, including the switch to POOL_TRANSFER. It is null
        // before the first parse or after an unknown group.
        return mVariant;
    }

    /**
     * Get the DFG that maps the tokens of a variable format line to the
     * header template fields.
     *
     * @return The variable header tokenized record default DFG.
     */
    public abstract DtcVariableHeaderDfg getVariableHeaderDfg();

    /**
     * The tokenizer to use for a variable format file header.
     *
     * @return A variable header tokenized record.
     */
    public abstract DtcVariableTokenizer getVariableTokenizer();

    /**
     * The DFG to use for a fixed format file header.
     *
     * @return A fixed header record default DFG.
     */
    public abstract DtcFixedHeaderDfg getFixedHeaderDfg();

    /**
     * The tokenizer to use for a fixed format file header.
     *
     * @return A fixed header tokenized record.
     */
    public abstract DtcFixedTokenizer getFixedTokenizer();

    /**
     * The DFG to use for a pool file header.
     *
     * @return The variable header tokenized record default DFG for Pool Files.
     */
    public abstract DtcPoolHeaderDfg getPoolHeaderDfg();

    /**
     * The tokenizer to use for a pool file header.
     *
     * @return A pool header tokenized record.
     */
    public abstract DtcPoolTokenizer getPoolTokenizer();
}
