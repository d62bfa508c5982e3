package uk.co.zaltenex.valid8.parser.dtc;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.annotation.dtc.DtcTxMgr;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.dtc.DtcDataset;
import uk.co.zaltenex.valid8.model.dtc.DtcRecord;
import uk.co.zaltenex.valid8.model.dtc.DtcVariant;
import uk.co.zaltenex.valid8.parser.CheckSum;
import uk.co.zaltenex.valid8.parser.Header;
import uk.co.zaltenex.valid8.parser.Valid8Flow;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactorySkeleton;

/**
 * Processes the variant information in a DTC file.
 * <p/>
 * Provides hierarchy checking, dataset validation and factory functions unique to DTC format.
 */
public class DtcFlowFactoryImpl extends Valid8FlowFactorySkeleton implements DtcFlowFactory {
    @LogEnabled
    private static Logger                 mLogger;
    /** The record delimiter */
    private static final String           DELIMITER = "|";

    // Bean-level attributes
    @Autowired
    @Qualifier(value = "v8_dtc_HeaderParser")
    private DtcHeaderParser               mHeaderParser;

    @Autowired
    @Qualifier(value = "v8_dtc_FooterParser")
    private DtcFooterParser               mFooterParser;

    @Autowired
    @Qualifier(value = "v8_dtc_RecordParser")
    private DtcRecordParser               mRecordParser;

    // Processing-level attributes
    private int                           mFlowCount;
    /**
     * Counts every line passed to handleCountsAndChecksums, header and footer included.
     */
    private int                           mGroupCount;
    /**
     * Group of the first data line. Only data lines of this same group add to mFlowCount, and it
     * is null until the first one arrives.
     */
    private String                        mFlowInstanceGroup;

    @Autowired
    @Qualifier(value = "v8_dtcCheckSumFactory")
    private DtcCheckSumFactory            mCheckSumFactory;
    /**
     * Null until setupVariant runs, so getChecksum and handleCountsAndChecksums depend on
     * setupVariant running first.
     */
    private CheckSum                      mChecksum;

    @Autowired
    @Qualifier(value = "v8_dtc_ValidationOptions")
    private DtcValidationOptions          mValidationOptions;

    @Override
    public String getIndustry() {
        return "DTC";
    }

    /**
     * Creates a DTC flow holding the supplied data.
     * 
     * @param aData
     *            The data of the source file.
     */
    @Override
    public void createFlow(byte[] aData) {
        setFlow(new DtcFlow());
        getFlow().setData(aData);
    }

    @Override
    public void reset() {
        // The superclass is reset first, then the DTC counters are cleared so each file starts
        // from zero. mChecksum is not cleared here; setupVariant replaces it.
        super.reset();
        // Additional clean-up for DTC ...
        mFlowCount = 0;
        mGroupCount = 0;
        mFlowInstanceGroup = null;
        if (mLogger.isDebugEnabled()) {
            mLogger.debug("reset");
        }
    }

    @Override
    public Header parseHeader(String aLine) throws ValidationException {
        return mHeaderParser.parse(getErrors(), aLine);
    }

    @Override
    public void parseFooter(Record aRecord) {
        mFooterParser.validate(getErrors(), (DtcRecord) aRecord, this);
    }

    @Override
    public Record parseRecord(String aLine, Dfg aDfg) {
        return mRecordParser.parse(aLine, aDfg, getErrors(), getLineNumber());
    }

    @Override
    public void populateFlow() {
        ((DtcFlow) getFlow()).setHeader((DtcHeader) getHeader());
    }

    /**
     * Adds the supplied data line to the counts and checksum. Called as each line of data is read in.
     * 
     * @param aDfg
     *            The data flow group of the line.
     * @param aLine
     *            The line to add.
     * @param aRecord
     *            The record created for the line.
     * @param aGroup
     *            The group of the line.
     */
    @Override
    public void handleCountsAndChecksums(Dfg aDfg, String aLine, Record aRecord, String aGroup) {
        // Count every group; flows are counted from data groups only
        mGroupCount++;
        // Header and footer lines never change the flow count.
        if (!aDfg.isHeader() && !aDfg.isFooter()) {
            // Example: data groups ABC, DEF, DEF, ABC give a flow count of 2, while all four lines
            // add to the group count.
            if (mFlowInstanceGroup == null) {
                mFlowInstanceGroup = aGroup;
                mFlowCount = 1;
            } else if (mFlowInstanceGroup.equals(aGroup)) {
                mFlowCount++;
            }
        }

        // Do not include footers in checksum calculations
        if (!aDfg.isFooter()) {
            // Footer lines are left out because the footer holds the value this sum is checked
            // against.
            mChecksum.addtoCheckSum(aRecord, aLine, aDfg.isHeader());
        }
    }

    @Override
    public void setupVariant() {
        // Depends on the header parser having read the header already.
        DtcVariant variant = mHeaderParser.getVariant();
        setVariant(variant.toString());

        // Tell the dataset the variant
        DtcDataset dataset = (DtcDataset) getDataset();
        // The same variant goes to the dataset, both parsers and the flow, so all of them switch
        // behaviour together.
        dataset.setVariant(variant, mValidationOptions);

        // Inform footer parser of the variant
        mFooterParser.setVariant(variant);
        mRecordParser.setVariant(variant);

        // Inform the flow of the variant
        ((DtcFlow) getFlow()).setVariant(variant);

        // Set the checksum calculator
        mChecksum = mCheckSumFactory.getCheckSum(variant);
    }

    /**
     * @return Checksum calculated from the file data
     */
    @Override
    public long getChecksum() {
        return mChecksum.calculate();
    }

    @Override
    public int getFlowCount() {
        return mFlowCount;
    }

    @Override
    public int getGroupCount() {
        return mGroupCount;
    }

    @Override
    public String getIdentifier() {
        // The footer parser compares this with the identifier in FIXED and VARIABLE footers.
        return ((DtcHeader) getHeader()).getFileIdentifier();
    }

    @Override
    public DtcValidationOptions getValidationOptions() {
        return mValidationOptions;
    }

    @Override
    public String getGroup(String aLine) {
        // Like setupVariant, this relies on the header parser already knowing the variant.
        DtcVariant variant = mHeaderParser.getVariant();

        switch (variant) {
        case FIXED:
            // FIXED lines carry the group in their first three characters, so the line must be at
            // least three characters long.
            return aLine.substring(0, 3).trim();
        default:
            // Other variants take the text before the first '|': "ZHD|x" gives "ZHD", and a line
            // with no '|' gives null.
            int index = aLine.indexOf(DELIMITER);
            if (index == -1) {
                return null;
            }

            return aLine.substring(0, index);
        }
    }

    @Override
    public boolean flowHasHeader() {
        // Every DTC flow is treated as starting with a header line.
        return true;
    }

    @Override
    public String getFlowName() {
        return getHeader().getFlow();
    }

    @Override
    public String getFlowVersion() {
        return getHeader().getVersion();
    }

    @Override
    public String getFormattedFlowName() {
        return getHeader().getFormattedFlow();
    }

    @Override
    protected void loadDataset() {
        super.loadDataset();
    }

    @Override
    protected boolean checkHierarchy() {
        // The hierarchy check runs only when the options allow it.
        return mValidationOptions.getDoHierarchyCheck();
    }

    ///////////////////////////////// Stubs /////////////////////////////////////////

    /**
     * Stub method to provide compatibility with other file formats. DTC has no zoning or aliasing.
     */
    @Override
    public void setupZone(Dfg aDataFlowGroup) {
    }

    @Override
    public void checkAliasing() {
    }

    @Override
    public void setValidationOptions(DtcValidationOptions aValidationOptions) {
        mValidationOptions = aValidationOptions;
    }

    @DtcTxMgr
    @Override
    public Valid8Flow loadFlow(byte[] aData) throws ValidationException {
        return super.loadFlow(aData);
    }

    @Override
    @DtcTxMgr
    public Valid8Flow loadFlow(byte[] aData, String aFilename) throws ValidationException {
        return super.loadFlow(aData, aFilename);
    }
}
