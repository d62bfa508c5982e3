package uk.co.zaltenex.valid8.parser.gas;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.ValidationException;
import uk.co.zaltenex.valid8.annotation.LogEnabled;
import uk.co.zaltenex.valid8.annotation.gas.GasTxMgr;
import uk.co.zaltenex.valid8.domain.FlowAlias;
import uk.co.zaltenex.valid8.domain.FlowGroup;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Record;
import uk.co.zaltenex.valid8.model.gas.GasDataset;
import uk.co.zaltenex.valid8.model.gas.GasRecord;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.parser.Header;
import uk.co.zaltenex.valid8.parser.Valid8Flow;
import uk.co.zaltenex.valid8.parser.Valid8FlowFactorySkeleton;
import uk.co.zaltenex.valid8.service.FlowAliasService;
import uk.co.zaltenex.valid8.service.FlowGroupService;

/**
 * 
 * A gas factory is essentially a stateful factory for building flow objects. The class is stateful, but is intended to
 * be reset and used again and again to produce output objects.
 * 
 * The loadFlow entry points are marked with {@link GasTxMgr} to handle the transaction demarcation, so that the state
 * kept during the parsing of a single file, such as the counters and flow data, stays in one transaction.
 * 
 */
public class GasFlowFactoryImpl extends Valid8FlowFactorySkeleton implements GasFlowFactory {

    @LogEnabled
    private static Logger mLogger;
    private static final String DOUBLE_QUOTE = "\"";
    private static final String GAS = "GAS";
    
    @Autowired @Qualifier("v8_gas_FlowAliasService")
    private FlowAliasService mFlowAliasService;
    
    @Autowired @Qualifier("v8_gas_FlowGroupService")
    private FlowGroupService mFlowGroupService;
    
    @Autowired @Qualifier("v8_gas_HeaderParser")
    private GasHeaderParser mHeaderParser;

    @Autowired @Qualifier("v8_gas_FooterParser")
    private GasFooterParser mFooterParser;

    @Autowired @Qualifier("v8_gas_RecordParser")
    private GasRecordParser mRecordParser;
    
    private int mFlowCount;
    private int mGroupCount;
    private String mFlowInstanceGroup;

    @Autowired @Qualifier("v8_gas_ValidationOptions")
    private GasValidationOptions mValidationOptions;
    private String mForcedGroup;
    private String mHeaderGroupCode;
    private String mFooterGroupCode;
    
    public String getIndustry() {
        return GAS;
    }
    
    @Override
    public void createFlow(byte[] aData) {
        // A new flow is made for each file, so nothing carries over from the last one.
        setFlow(new GasFlow());
        getFlow().setData(aData);
    }
    
    @Override
    public void setupZone(Dfg aDataFlowGroup) {
    }

    @Override
    public void reset() {
        // Per-file counts, the forced group and the header and footer group codes are cleared
        // here, so getGroup bootstraps the codes again from the next file's dfgs.
        super.reset();
        mFlowCount = 0;
        mGroupCount = 0;
        mFlowInstanceGroup = null;
        mForcedGroup = null;
        mHeaderGroupCode = null;
        mFooterGroupCode = null;
        
    }
    
    @Override
    public Header parseHeader(String aLine) throws ValidationException {
        return mHeaderParser.parse(getErrors(), aLine);
    }

    @Override
    public void parseFooter(Record aRecord) {
        mFooterParser.validate(getErrors(), (GasRecord) aRecord, this);
    }

    @Override
    public Record parseRecord(String aLine, Dfg aDfg) {
        // Only body records take the forced group. Header and footer lines are always parsed as
        // read.
        if(!aDfg.isHeader() && !aDfg.isFooter()) {
            // force in the correct group when the group may be the wrong code
            if(mForcedGroup != null) {
                // The forced group goes in front of the whole line, so the line's own group
                // becomes the second item. For example, forced "ABC" with line "XYZ,1" is parsed
                // as "ABC,XYZ,1".
                return mRecordParser.parse(mForcedGroup + ',' + aLine, aDfg, getErrors(), getLineNumber());
            }
        } 
        return mRecordParser.parse(aLine, aDfg, getErrors(), getLineNumber());
    }
    
    @Override
    public void handleCountsAndChecksums(Dfg aDfg, String aLine, Record aRecord, String aGroup) {

        // Every record is counted, header and footer included. The footer checks take 2 off where
        // they need body records only.
        mGroupCount++;

        if(!aDfg.isHeader() && !aDfg.isFooter()) {
            
            // check if new type of flow instance is found
            if(mFlowInstanceGroup == null) {
                mFlowInstanceGroup = aGroup;
                mFlowCount = 1;
            } else if(mFlowInstanceGroup.equals(aGroup)) {
                mFlowCount++;
            }
        }
    }
    
    @Override
    public void populateFlow() {
        ((GasFlow) getFlow()).setHeader((GasHeader) getHeader());
    }

    @Override
    public void setupVariant() {
        // The variant comes from the header parser, so the header must be parsed before this runs.
        // A null variant fails at toString.
        GasVariant variant = mHeaderParser.getVariant();
        ((GasFlow) getFlow()).setVariant(variant);
        setVariant(variant.toString());
        ((GasDataset) getDataset()).setVariant(variant);
        // The footer and record parsers need the variant. Without it, footer validation returns
        // false.
        mFooterParser.setVariant(variant);
        mRecordParser.setVariant(variant);
    }

    public int getFlowCount() {
        return mFlowCount;
    }

    public void setFlowCount(int aFlowCount) {
        mFlowCount = aFlowCount;
    }

    public int getGroupCount() {
        return mGroupCount;
    }

    public void setGroupCount(int aGroupCount) {
        mGroupCount = aGroupCount;
    }

    public String getIdentifier() {
        // This is the file type, which checkAliasing may already have replaced with an alias.
        return ((GasHeader) getHeader()).getFileType();
    }

    public GasValidationOptions getValidationOptions() {
        return mValidationOptions;
    }

    public void setValidationOptions(GasValidationOptions aValidationOptions) {
        mValidationOptions = aValidationOptions;
    }

    public String getGroup(String aLine) {

        if(mHeaderGroupCode == null) {
            // bootstrap the head and footer group values from the dfgs we loaded 
            mHeaderGroupCode = getDataset().getDfgs().get(0).getGroupCode();
            mFooterGroupCode = getDataset().getDfgs().get(getDataset().getDfgs().size() - 1).getGroupCode();
        }

        String group;
        // The group is the text before the first comma, or the whole line when there is none.
        // Enclosing double quotes are then removed, so "\"ABC\",1" gives ABC.
        int index = aLine.indexOf(",");
        if(index == -1) {
            group = aLine;
        } else {
            group = aLine.substring(0, index);
        }
        if(group.startsWith(DOUBLE_QUOTE) && group.endsWith(DOUBLE_QUOTE)) {
            group = group.substring(1, group.length() - 1);
        }
        
        // if the group is the right code for header or footer then return it, else return forced group
        if(mForcedGroup != null // if there is a forced group,
                && !group.equals(mHeaderGroupCode) && !group.equals(mFooterGroupCode)) { // and the group is not header nor footer
            return mForcedGroup; // return the forced group
        }

        return group;
    }

    @Override
    public boolean flowHasHeader() {
        return true;
    }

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
    public long getChecksum() {
        return 0L;
    }

    @Override
    protected void processing(Object[] aParams) {
        // Uses elements 0 and 2 of the parameters, so the array must hold at least three.
        Object[] params = new Object[] { aParams[0], aParams[2], getFilename() };
        String msg = getMessageManager().getMessage("v8.gff.processingFlow", params);
        mLogger.info(msg);
    }

    @Override @GasTxMgr
    public Valid8Flow loadFlow(byte[] aData, String aFilename) throws ValidationException {
        // The filename must be set before loading, since getExtension and the processing log read
        // it.
        setFilename(aFilename);
        return super.loadFlow(aData);
    }

    @Override @GasTxMgr
    public Valid8Flow loadFlow(byte[] aData) throws ValidationException {
        // Loading without a filename always fails. The extension taken from the filename is part
        // of the alias lookup.
        String message = getMessageManager().getMessage("v8.gas.interfaceNotSupported");
        throw new ValidationException(message);
    }

    @Override
    public void checkAliasing() {
        String flow = getFormattedFlowName();
        String version = getFlowVersion();
        String extension = getExtension();
        // The alias is looked up by formatted flow name, version and file extension. A match
        // replaces the header's file type, and with it the flow name.
        FlowAlias alias = mFlowAliasService.getFlowAlias(flow, version, extension);
        if(alias != null) {
            String name = alias.getAliasCounter();
            String msg = getMessageManager().getMessage("v8.gff.usingAlias", flow, extension, name);
            mLogger.info(msg);
            ((GasHeader) getHeader()).setFileType(name);
        }
        
        // The name is read again so that the group lookup uses the aliased name when an alias was
        // applied.
        flow = getFormattedFlowName();
        FlowGroup group = mFlowGroupService.getFlowGroup(flow, version);
        if(group != null) {
            // The forced group stays in effect for the rest of the file until reset clears it.
            mForcedGroup = group.getGroupPoolCode();
            String msg = getMessageManager().getMessage("v8.gff.usingForcedGroup", flow, mForcedGroup);
            mLogger.info(msg);
        }
    }

    private String getExtension() {
        // Returns the text after the last dot, or "" when there is no dot. "a.b.txt" gives "txt",
        // and a trailing dot gives "".
        int index = getFilename().lastIndexOf('.');
        if(index == -1) {
            return "";
        }
        return getFilename().substring(index + 1);
    }

}
