package uk.co.zaltenex.valid8.parser.dtc;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.RecordParser;
import uk.co.zaltenex.valid8.model.Tokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcFixedTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcPoolTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcVariableTokenizer;
import uk.co.zaltenex.valid8.model.dtc.DtcVariant;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Tokenizes the contents of a line within an DTC data file.
 * <p>
 * The <code>getRecord</code> method should be overridden to return the
 * desired record.
 */
public abstract class DtcRecordParser implements RecordParser {

    /**
     * The underlying variant of the DTC record group.
     */
    private DtcVariant mVariant;

    /**
     * The tokenizer for variable format lines.
     */
    private DtcVariableTokenizer mVariableTokenizer;

    /**
     * The tokenizer for pool format lines.
     */
    private DtcPoolTokenizer mPoolTokenizer;

    /**
     * The tokenizer for fixed format lines.
     */
    private DtcFixedTokenizer mFixedTokenizer;

    /**
     * {@inheritDoc}
     */
    @Override
    public Record parse(final String aLine, final Dfg aDfg,
                        final ErrorHandler aErrors,
                        final int aLineNumber)
        throws Valid8Exception {
        //
        // For tokenizing the line appropriately
        switch (mVariant) {
            // setVariant must be called before parse; switching on a null variant throws
            // NullPointerException. The matching tokenizer must also have been set.
            case FIXED:
                return parseFixedLine(aLine, aDfg, aErrors, aLineNumber);
            // POOL and POOL_TRANSFER share the pool tokenizer. They differ only in the header, not
            // in the data lines.
            case POOL:
            case POOL_TRANSFER:
              return parsePoolLine(aLine, aDfg, aErrors, aLineNumber);
            // Any variant other than FIXED, POOL or POOL_TRANSFER is treated as variable format.
            default:
                return parseVariableLine(aLine, aDfg, aErrors, aLineNumber);
        }
    }

    /**
     * Parses a line from a variable format file.
     *
     * @param aLine The raw line.
     * @param aDfg The DFG to use.
     * @param aErrors The error handler.
     * @param aLineNumber The line number we are parsing.
     *
     * @return A tokenized record.
     */
    private Record parseVariableLine(final String aLine,
                                     final Dfg aDfg,
                                     final ErrorHandler aErrors,
                                     final int aLineNumber) {
        // The same tokenizer instance is reused for every variable line, and each call
        // re-tokenizes it.
        return parseLine(mVariableTokenizer, aLine, aDfg, aErrors, aLineNumber);
    }


    /**
     * Parses a line from a pool format file.
     *
     * @param aLine The raw line.
     * @param aDfg The DFG to use.
     * @param aErrors The error handler.
     * @param aLineNumber The line number we are parsing.
     *
     * @return A tokenized record.
     */
    private Record parsePoolLine(final String aLine,
                                 final Dfg aDfg,
                                 final ErrorHandler aErrors,
                                 final int aLineNumber) {
        return parseLine(mPoolTokenizer, aLine, aDfg, aErrors, aLineNumber);
    }


    /**
     * Parses a line from a fixed format file.
     *
     * @param aLine The raw line.
     * @param aDfg The DFG to use.
     * @param aErrors The error handler.
     * @param aLineNumber The line number we are parsing.
     *
     * @return A tokenized record.
     */
    private Record parseFixedLine(final String aLine,
                                  final Dfg aDfg,
                                  final ErrorHandler aErrors,
                                  final int aLineNumber) {
        //
        // Fixed format files have a different line structure
        return parseLine(mFixedTokenizer, aLine, aDfg, aErrors, aLineNumber);
    }


    /**
     * Parses a single line with the given tokenizer.
     *
     * @param aTokenizer The tokenizer to use.
     * @param aLine The raw line.
     * @param aDfg The DFG to use.
     * @param aErrors The error handler.
     * @param aLineNumber The line number we are parsing.
     *
     * @return A tokenized record.
     */
    private Record parseLine(final Tokenizer aTokenizer,
                             final String aLine,
                             final Dfg aDfg,
                             final ErrorHandler aErrors,
                             final int aLineNumber) {
        //
        // Tokenize the line
        aTokenizer.tokenize(aLine, aDfg, aErrors, aLineNumber);
        // getRecord must hand out a new record per line. Tokens are appended to its items, so a
        // shared record would collect every line's tokens.
        Record record = getRecord();
        //
        // Get the tokens
        while (aTokenizer.hasNext()) {
            // The tokenizer is drained completely, so items keep the token order of the line.
            record.getItems().add(aTokenizer.next());
        }
        // The untouched line is kept alongside the tokens.
        record.setRaw(aLine);
        return record;
    }

    /**
     * Setter.
     *
     * @param aVariant The underlying variant to set.
     */
    public void setVariant(final DtcVariant aVariant) {
        // This decides which tokenizer parse uses for every following line.
        mVariant = aVariant;
    }

    /**
     * Generic method to provide a new record of the appropriate type.
     *
     * @return A new record of the desired type.
     */
    public abstract Record getRecord();

    /**
     * Setter for the variable tokenizer.
     *
     * @param aVariableTokenizer The variable tokenizer to set.
     */
    public void setVariableTokenizer(final DtcVariableTokenizer
                                        aVariableTokenizer) {
        mVariableTokenizer = aVariableTokenizer;
    }


    /**
     * Setter for the fixed tokenizer.
     *
     * @param aFixedTokenizer The fixed tokenizer to set.
     */
    public void setFixedTokenizer(final DtcFixedTokenizer aFixedTokenizer) {
        mFixedTokenizer = aFixedTokenizer;
    }

    /**
     * Setter for the pool tokenizer.
     *
     * @param aPoolTokenizer The pool tokenizer to set.
     */
    public void setPoolTokenizer(final DtcPoolTokenizer aPoolTokenizer) {
        mPoolTokenizer = aPoolTokenizer;
    }
}
