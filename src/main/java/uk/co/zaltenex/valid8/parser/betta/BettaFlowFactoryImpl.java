package uk.co.zaltenex.valid8.parser.betta;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.annotation.betta.BettaTxMgr;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.betta.BettaDataset;
import uk.co.zaltenex.valid8.model.betta.BettaHeaderParser;
import uk.co.zaltenex.valid8.model.betta.BettaMessageRole;
import uk.co.zaltenex.valid8.model.betta.BettaRecord;
import uk.co.zaltenex.valid8.model.betta.BettaRecordParser;
import uk.co.zaltenex.valid8.model.betta.BettaVariant;
import uk.co.zaltenex.valid8.parser.FlowArea;
import uk.co.zaltenex.valid8.parser.Header;
import uk.co.zaltenex.valid8.parser.Valid8Flow;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactorySkeleton;

/**
 * The parser factory for Betta.
 */
public class BettaFlowFactoryImpl extends Valid8FlowFactorySkeleton implements BettaFlowFactory {
    /** The log */
    @LogEnabled
    private static Logger mLogger;

    /** the flow code for a response */
    private static final String RESPONSE_FLOW_COUNTER = "X0NNN";

    /** the flow version for a response */
    private static final String RESPONSE_FLOW_VERSION = "001";

    /** The delimiter between fields of a line */
    private static final String DELIMITER = "|";

    /** Header parser */
    @Autowired
    @Qualifier("v8_betta_HeaderParser")
    private BettaHeaderParser mHeaderParser;

    /** Footer parser */
    @Autowired
    @Qualifier("v8_betta_FooterParser")
    private BettaFooterParser mFooterParser;

    /** Record parser */
    @Autowired
    @Qualifier("v8_betta_RecordParser")
    private BettaRecordParser mRecordParser;

    /** number of groups in the flow */
    private int mGroupCount;

    /** the calculated checksum */
    private BettaCheckSum mCheckSum;

    /** the validation options */
    @Autowired
    @Qualifier("v8_betta_ValidationOptions")
    private BettaValidationOptions mValidationOptions;

    /** true if we're parsing a response message */
    private boolean mResponse;

    /**
     * @see uk.co.zaltenex.valid8.parser.Valid8FlowFactorySkeleton#getIndustry()
     */
    public String getIndustry() {
        return "BETTA";
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#createFlow(byte[])
     */
    public void createFlow(byte[] aData) {
        setFlow(new BettaFlow());
        getFlow().setData(aData);
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#reset()
     */
    public void reset() {
        super.reset();
        // The group count starts again for each flow. The error area goes back to NONSPECIFIC
        // until setupZone sees the first group. The error handler must be a BettaErrorHandlerImpl
        // or this cast throws.
        mGroupCount = 0;
        ((BettaErrorHandlerImpl) getErrors()).setFlowArea(FlowArea.NONSPECIFIC);
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#parseHeader(java.lang.String)
     */
    public Header parseHeader(String aLine) throws ValidationException {
        return mHeaderParser.parse(getErrors(), aLine);
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#parseFooter(uk.co.zaltenex.valid8.model.Record)
     */
    public void parseFooter(Record aRecord) {
        mFooterParser.validate(getErrors(), (BettaRecord) aRecord, this);
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#parseRecord(java.lang.String, uk.co.zaltenex.valid8.model.Dfg)
     */
    public Record parseRecord(String aLine, Dfg aDfg) {

        return mRecordParser.parse(aLine, aDfg, getErrors(), getLineNumber());
    }


    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactorySkeleton#handleCountsAndChecksums(uk.co.zaltenex.valid8.model.Dfg, java.lang.String, uk.co.zaltenex.valid8.model.Record, java.lang.String)
     */
    @Override
    public void handleCountsAndChecksums(Dfg aDfg, String aLine, Record aRecord, String aGroup) {
        // Every group is counted, header and footer included. The footer is left out of the
        // checksum because its third field carries the expected checksum.
        mGroupCount++;
        if (!aDfg.isFooter()) {
            mCheckSum.addtoCheckSum(aRecord, aLine, aDfg.isHeader());
        }
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.Valid8FlowFactorySkeleton#populateFlow()
     */
    @Override
    public void populateFlow() {
        ((BettaFlow)getFlow()).setHeader((BettaHeader) getHeader());
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.Valid8FlowFactory#setupVariant()
     */
    @Override
    public void setupVariant() {
        // The variant comes from the header parser, so the header must be parsed first. A new
        // BettaCheckSum is made for each flow so the XOR starts from zero.
        BettaVariant variant = mHeaderParser.getVariant();
        ((BettaDataset) getDataset()).setVariant(variant);
        mRecordParser.setVariant(variant);
        setVariant(variant.toString());
        mCheckSum = new BettaCheckSum();
    }

    /**
     * BETTA checksum is an XOR
     *
     * @see uk.co.zaltenex.valid8.parser.Counter#getChecksum()
     */
    public long getChecksum() {
        // This needs setupVariant to have run, since that is the only place mCheckSum is created.
        return mCheckSum.calculate();
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.Counter#getFlowCount()
     */
    public int getFlowCount() {
        throw new IllegalStateException("Betta flows do not use the flow count");
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.Counter#getGroupCount()
     */
    public int getGroupCount() {
        return mGroupCount;
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.Counter#getIdentifier()
     */
    public String getIdentifier() {
        throw new IllegalStateException("Betta flows do not use the Identifier");
    }

    /**
     * Gets the BettaValidationOptions.
     *
     * @return the BettaValidationOptions
     */
    public BettaValidationOptions getValidationOptions() {
        return mValidationOptions;
    }

    /**
     * Sets the validation options to use on the flow.
     *
     * @param aValidationOptions a BettaValidationOptions instance
     */
    public void setValidationOptions(BettaValidationOptions aValidationOptions) {
        mValidationOptions = aValidationOptions;
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#getGroup(java.lang.String)
     */
    public String getGroup(String aLine) {
        // The group is the text before the first "|". For example, "ABC|1|2" gives "ABC", and a
        // line without "|" gives null.
        int index = aLine.indexOf(DELIMITER);
        if (index == -1) { return null; }
        return aLine.substring(0, index);
    }

    /**
     * BETTA flows always have a header.
     *
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#flowHasHeader()
     */
    public boolean flowHasHeader() {
        return true;
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#getFlowName()
     */
    public String getFlowName() {
        // Response messages are validated against the fixed response flow code and version, not
        // those in the header.
        if (mResponse) {
            return RESPONSE_FLOW_COUNTER;
        }
        return getHeader().getFlow();
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#getFlowVersion()
     */
    public String getFlowVersion() {
        if (mResponse) {
            return RESPONSE_FLOW_VERSION;
        }
        return getHeader().getVersion();
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#getFormattedFlowName()
     */
    public String getFormattedFlowName() {
        if (mResponse) {
            return RESPONSE_FLOW_COUNTER;
        }
        return getHeader().getFormattedFlow();
    }

    /**
     * @see uk.co.zaltenex.valid8.parser.FlowFactory#checkAliasing()
     */
    public void checkAliasing() {
        String msg;
        BettaMessageRole role = BettaMessageRole.getRole(((BettaHeader) getHeader())
            .getMessageRole());
        // getRole can return null for an unrecognised role. In that case the flow is not a response.
        mResponse = false;
        if (role != null) {
            switch (role) {
                case RESPONSE:
                    msg = getMessageManager().getMessage("v8.betta.validatingResponseFlow", RESPONSE_FLOW_COUNTER, getHeader().getFormattedFlow());
                    mLogger.info(msg);
                    mResponse = true;
                    break;
                default:
                    mResponse = false;
                    break;
            }
        }
    }

    /**
     * the zone is used in the errorhandler for setting the message type
     * in the error record.
     * @param aDataFlowGroup the DataFlowGroup
     */
    public void setupZone(Dfg aDataFlowGroup) {
        // The area set here decides which error type code is recorded for errors raised while
        // parsing this group.
        if (aDataFlowGroup.isHeader()) {
            ((BettaErrorHandlerImpl) getErrors()).setFlowArea(FlowArea.HEADER);
        } else if (aDataFlowGroup.isFooter()) {
            ((BettaErrorHandlerImpl) getErrors()).setFlowArea(FlowArea.FOOTER);
        } else {
            ((BettaErrorHandlerImpl) getErrors()).setFlowArea(FlowArea.BODY);
        }

    }

    /**
     * Load and parse a flow record into storage.
     * @param aData the data to load
     * @return the Valid8Flow representing the loaded flow.
     * @throws ValidationException when previously logged and otherwise unrecoverable exception occurs.
     */
    @BettaTxMgr
    public Valid8Flow loadFlow(byte[] aData) throws ValidationException {
        // This override carries the @BettaTxMgr annotation. The loading itself is the
        // superclass's.
        return super.loadFlow(aData);
    }

    /**
     * Load and parse a flow record into storage.
     * @param aData the data to load
     * @param aFilename the filename of the flow to load
     * @return the Valid8Flow representing the loaded flow.
     * @throws ValidationException when previously logged and otherwise unrecoverable exception occurs.
     */
    @BettaTxMgr
    public Valid8Flow loadFlow(byte[] aData, String aFilename) throws ValidationException {
        // Same as above, for the overload that also takes a filename.
        return super.loadFlow(aData, aFilename);
    }
}
