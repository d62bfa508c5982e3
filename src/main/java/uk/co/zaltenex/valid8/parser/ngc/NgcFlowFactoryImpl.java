/*
 * Builds and checks NGC flows on top of Valid8FlowFactorySkeleton, which drives the line-by-line
 * load and calls back into this class. NGC flows have no header, so the header hooks either refuse
 * or report false. A line's group is the text before its first comma, and the footer is a line
 * starting with "<EOF>". parseRecord and parseFooter hand each line to the injected record and
 * footer parsers. handleCountsAndChecksums keeps a running group count and feeds non-footer lines
 * to a checksum that setupVariant creates, so setupVariant must run before any line is counted.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.annotation.ngc.NgcTxMgr;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.ngc.NgcDataset;
import uk.co.zaltenex.valid8.model.ngc.NgcRecord;
import uk.co.zaltenex.valid8.model.ngc.NgcRecordParser;
import uk.co.zaltenex.valid8.parser.Header;
import uk.co.zaltenex.valid8.parser.Valid8Flow;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactorySkeleton;

public class NgcFlowFactoryImpl extends Valid8FlowFactorySkeleton implements NgcFlowFactory {

    /**
     * Footer marker; getGroup matches it as a prefix, so "<EOF>" followed by any text still counts
     * as the footer.
     */
    private static final String FOOTER = "<EOF>";
    private static final String DELIMITER = ",";

    private NgcFooterParser mFooterParser;
    private NgcRecordParser mRecordParser;
    /**
     * Number of lines passed to handleCountsAndChecksums, the footer included; reset sets it back
     * to 0.
     */
    private int mGroupCount;
    /**
     * Null until setupVariant runs, so handleCountsAndChecksums and getChecksum depend on that
     * call coming first.
     */
    private NgcCheckSum mCheckSum;

    private NgcValidationOptions mValidationOptions;
    private String mFlowName;
    private String mFlowVersion;

    public NgcFlowFactoryImpl() {
        mFlowName = NgcExtension.SBM.getFlowCounter();
        mFlowVersion = NgcExtension.SBM.getFlowVersion();
    }

    @Override
    public String getIndustry() {
        return "NGC";
    }

    @Override
    public void createFlow(final byte[] aData) {
        setFlow(new NgcFlow());
        getFlow().setData(aData);
    }

    @Override
    public void reset() {
        // The superclass state is cleared first, then the NGC group count, so a reused factory
        // starts its next flow from 0.
        super.reset();
        mGroupCount = 0;
    }

    @Override
    public Header parseHeader(final String aLine) throws ValidationException {
        // Matches flowHasHeader returning false: a call here is treated as a state error rather
        // than a parse error.
        throw new IllegalStateException("NGC does not have a header");
    }

    @Override
    public void setRecordParser(final NgcRecordParser aRecordParser) {
        mRecordParser = aRecordParser;
    }

    @Override
    public void handleCountsAndChecksums(
            final Dfg aDfg,
            final String aLine,
            final Record aRecord,
            final String aGroup) {
        // Every line counts toward the group total, but only non-footer lines reach the checksum;
        // for three data lines and a footer, the count is 4 and the checksum gets 3 calls.
        mGroupCount++;
        if (!aDfg.isFooter()) {
            mCheckSum.addtoCheckSum(aRecord, aLine, aDfg.isHeader());
        }
    }

    @Override
    public void parseFooter(final Record aRecord) {
        // The record must be an NgcRecord or the cast fails, and setFooterParser must have been
        // called; any problems are recorded in the handler from getErrors().
        mFooterParser.validate(getErrors(), (NgcRecord) aRecord, this);
    }

    @Override
    public Record parseRecord(final String aLine, final Dfg aDfg) {
        // setRecordParser must have been called first; the line number comes from the superclass's
        // running position.
        return mRecordParser.parse(aLine, aDfg, getErrors(), getLineNumber());
    }

    @Override
    public void populateFlow() {
    }

    @Override
    public void setupVariant() {
        setVariant("NGC");
        ((NgcDataset) getDataset()).setup();
        // A fresh checksum for each setup, so totals never carry over between flows.
        mCheckSum = new NgcCheckSum();
    }

    @Override
    public long getChecksum() {
        return mCheckSum.calculate();
    }

    @Override
    public int getFlowCount() {
        // NGC does not keep a flow count, so asking for one is treated as a state error.
        throw new IllegalStateException("Betta flows do not use the flow count");
    }

    @Override
    public int getGroupCount() {
        return mGroupCount;
    }

    @Override
    public String getIdentifier() {
        throw new IllegalStateException("Betta flows do not use the Identifier");
    }

    @Override
    public void setFooterParser(final NgcFooterParser aFooterParser) {
        mFooterParser = aFooterParser;
    }

    @Override
    public NgcValidationOptions getValidationOptions() {
        return mValidationOptions;
    }

    @Override
    public void setValidationOptions(final NgcValidationOptions aValidationOptions) {
        mValidationOptions = aValidationOptions;
    }

    @Override
    public String getGroup(final String aLine) {
        // The footer test comes first, so the footer line is grouped as "<EOF>" even if it holds
        // no comma.
        if (aLine.startsWith(FOOTER)) {
            return FOOTER;
        }
        // Example: "ABC,1,2" gives "ABC", ",1" gives an empty string, and "ABC" with no comma
        // gives null.
        int index = aLine.indexOf(DELIMITER);
        if (-1 == index) {
            return null;
        }
        return aLine.substring(0, index);
    }

    @Override
    public boolean flowHasHeader() {
        return false;
    }

    @Override
    public String getFlowName() {
        return mFlowName;
    }

    @Override
    public String getFlowVersion() {
        return mFlowVersion;
    }

    @Override
    public String getFormattedFlowName() {
        return mFlowName;
    }

    @Override
    public boolean allowDeletedFlows() {
        // Only the exact lowercase value "true" turns this on; an unset property, "TRUE" or any
        // other value gives false.
        String flag = System.getProperty("v8.ngc.allowDeletedFlows", "false");
        return "true".equals(flag);
    }

    @Override
    @NgcTxMgr
    public Valid8Flow loadFlow(final byte[] aData) throws ValidationException {
        // Delegates unchanged to the superclass; the only difference is the @NgcTxMgr annotation
        // on the call.
        return super.loadFlow(aData);
    }

    @Override
    @NgcTxMgr
    public Valid8Flow loadFlow(final byte[] aData, final String aFilename)
        throws ValidationException {
        return super.loadFlow(aData, aFilename);
    }

    @Override
    public void setupZone(final Dfg aDataFlowGroup) {
    }

    @Override
    public void checkAliasing() {
    }

}
