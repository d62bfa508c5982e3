package uk.co.zaltenex.valid8.formatter.gas;

import java.util.List;

import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.annotation.gas.GasTxMgr;
import uk.co.zaltenex.valid8.domain.FlowGroup;
import uk.co.zaltenex.valid8.formatter.FlowFormatter;
import uk.co.zaltenex.valid8.formatter.FlowParser;
import uk.co.zaltenex.valid8.formatter.FormatterSkeleton;
import uk.co.zaltenex.valid8.formatter.FormattingException;
import uk.co.zaltenex.valid8.model.Dataset;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.gas.GasDataset;
import uk.co.zaltenex.valid8.model.gas.GasDomain;
import uk.co.zaltenex.valid8.model.gas.GasVariant;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.service.FlowGroupService;

/**
 * A base (skeleton) class with common functionality for gas formatters.
 */
public abstract class GasFormatter extends FormatterSkeleton implements FlowFormatter, MessageManagerAware {

    /**
     * Both must be set before formatFlow. Header and trailer lines are checked against them and
     * formatted with their data items.
     */
    private Dfg mHeaderDfg;
    private Dfg mFooterDfg;

    private DatasetService mDatasetService;
    /**
     * This field is protected, unlike the other services, so subclasses can reach it directly.
     */
    protected FlowGroupService mFlowGroupService;

    protected GasFormatter() {}

    /* Format a flow */
	@Override
	@GasTxMgr
	public byte[] formatFlow(byte[] aFlow, FlowParser aParser) throws FormattingException {
        StringBuffer buffer = new StringBuffer();
        aParser.setData(aFlow);
        // The id and version come from the data just set, so they must be read after setData.
        String flowId = aParser.getFlowId();
        String flowVersion = aParser.getFlowVersion();
        // The dataset is checked and stamped with this variant before any line is formatted. It
        // must be a GasDataset, or the cast throws ClassCastException.
        Dataset dataset = mDatasetService.getDataset(flowId, flowVersion);
        //setup the dataset for the formatters
        setupDatasetVariant((GasDataset) dataset);
        //see if we have any (old-style) forcing info
        FlowGroup flowGroup = mFlowGroupService.getFlowGroup(flowId, flowVersion);

        do {
            Dfg currentGroup;
            boolean handleForcedGroup = false;
            List<String> items = aParser.getDataItems();
            if (aParser.isHeader()) {
                if (items.size()!=mHeaderDfg.size()) {
                    headerCountWrong(mHeaderDfg.size(), items.size());
                }
                if (!items.get(0).equals(mHeaderDfg.getGroupCode())) {
                    headerGroupWrong(mHeaderDfg.getGroupCode(), items.get(0));
                }
                currentGroup = mHeaderDfg;
            } else if (aParser.isTrailer()) {
                if (items.size()!=mFooterDfg.size()) {
                    footerCountWrong(mFooterDfg.size(), items.size());
                }
                if (!items.get(0).equals(mFooterDfg.getGroupCode())) {
                    footerGroupWrong(mFooterDfg.getGroupCode(), items.get(0));
                }
                currentGroup = mFooterDfg;
            } else {
                //if there is forcing info then use it, otherwise just use the group in the flow
                if (flowGroup==null) {
                    // Without forcing info, each data line is looked up by its own first item.
                    currentGroup = dataset.getDfg(items.get(0), null, ""); //Suffix is always empty
                } else {
                    // With forcing info, every data line uses the pool group code, whatever its
                    // own first item is.
                    currentGroup = dataset.getDfg(flowGroup.getGroupPoolCode(), null, ""); //force the flow to go down this route. Suffix is always empty
                    // This hides the group identifier and also suppresses the comma before the
                    // first data item.
                    handleForcedGroup = true; //don't output group identifier
                }
                if (currentGroup==null) {
                    reportError("v8.flow.unknownGroup", flowGroup==null ? items.get(0) : flowGroup.getGroupPoolCode(), null);
                } else if (items.size()!=currentGroup.size()) {
                    groupCountWrong(currentGroup.size(), items.size());
                }
            }

            // Item 0 is the group identifier and the data items start at 1. For example, items
            // ["G","a","b"] with two STRING items give "\"G\",\"a\",\"b\"\r", or "\"a\",\"b\"\r"
            // when forced.
            int index=0;
            //output the group identifier and/or pk if requested
            if (!handleForcedGroup) {
                // The group identifier is formatted as a string, so it is quoted by default.
                buffer.append(formatStringDataItem(items.get(index))); //group identifier
            }
            index++;
            List<Di<?>> dataItems = currentGroup.getDataItems();
            for (Di<?> dataItem : dataItems) {
                // When forced, index is 1 for the first data item, so no leading comma is written.
                if (!handleForcedGroup || index>1) {
                    buffer.append(',');    //don't output a comma if we are hiding the primary key and/or group identifier
                }
                // The domain name, upper-cased, must match a GasDomain constant, or valueOf throws
                // IllegalArgumentException.
                GasDomain domain = GasDomain.valueOf(dataItem.getDomain().toUpperCase());
                // A line needs at least one more item than the group has data items. A count
                // mismatch is only reported above, so a short line throws
                // IndexOutOfBoundsException here if reporting returns.
                String item = items.get(index);

                switch (domain) {
                case STRING:
                    buffer.append(formatStringDataItem(item));
                    break;
                case TEXT:
                    buffer.append(formatTextDataItem(item));
                    break;
                case TIME:
                    buffer.append(formatTimeDataItem(item));
                    break;
                default:
                    buffer.append(item);  //all numbers, and some strings can be output directly.
                    break;
                }
                index++;
            }
            // Gas lines end with a carriage return only, unlike the newline used by the DTC
            // formatter.
            buffer.append("\r");
       } while (aParser.nextLine());
       // getBytes uses the platform default charset.
       return buffer.toString().getBytes();
	}

	/**
	 * Set up the dataset (and the reference data in it) for the formatters above
	 * @param aDataset
	 * @throws FormattingException
	 */
	protected void setupDatasetVariant(GasDataset aDataset) throws FormattingException {
	    // The check comes first, so a mismatching dataset is reported before it is stamped with
	    // this formatter's variant.
	    checkVariant(aDataset);
	    aDataset.setVariant(getVariant());
	}

	/**
	 * Check that the dataset owner's variant is the same variant as the formatter we are trying to apply.
	 *
	 * @param aDataset the dataset
	 * @throws FormattingException if the variant is not the expected one
	 */
    protected void checkVariant(GasDataset aDataset) throws FormattingException {
        GasVariant datasetVariant = GasVariant.getByOwner(aDataset.getOwner());
        if (!this.getVariant().equals(datasetVariant)) {
            wrongVariant(this.getVariant(), datasetVariant);
        }
    }

    /**
	 *
	 * Enclosing in quotes is the default behaviour for strings. See BiscuitFormatter for an example of when this is different.
	 */
	public String formatStringDataItem(String aItem) {
	    return wrap(aItem);
	}

	/**
    *
    * Enclosing in quotes is the default behaviour for text. See BiscuitFormatter for an example of when this is different.
    */
   public String formatTextDataItem(String aItem) {
       return wrap(aItem);
   }

   /**
    * Common method for putting a data item in quotes.
    *
    * @param aData the data
    * @return the data in quotes
    */
    protected String wrap(String aData) {
        // The content is not escaped. For example, ab becomes "ab", and a null item becomes "null"
        // inside quotes.
        return "\"" + aData + "\"";
    }

    public String formatTimeDataItem(String aItem) {
        return aItem; // The default behaviour for times
    }


    public void setDatasetService(DatasetService aDatasetService) {
        mDatasetService = aDatasetService;
    }

    /**
     * Each subclass reports these under its own message keys. Callers pass the expected value
     * first and the actual value second.
     */
    public abstract void headerCountWrong(int aExpected, int aActual) throws FormattingException;
    public abstract void headerGroupWrong(String aExpected, String aActual) throws FormattingException;
    public abstract void footerCountWrong(int aExpected, int aActual) throws FormattingException;
    public abstract void footerGroupWrong(String aExpected, String aActual) throws FormattingException;
    public abstract void groupCountWrong(int aExpected, int aActual) throws FormattingException;

    public Dfg getHeaderDfg() {
        return mHeaderDfg;
    }

    public Dfg getFooterDfg() {
        return mFooterDfg;
    }

    public void setFooterDfg(Dfg aFooterDfg) {
        mFooterDfg = aFooterDfg;
    }

    public void setHeaderDfg(Dfg aHeaderDfg) {
        mHeaderDfg = aHeaderDfg;
    }

    public void wrongVariant(GasVariant aExpected, GasVariant aActual) throws FormattingException {
        // Both variants are dereferenced, so neither may be null.
        reportError("v8.gas.f.wrongVariant", aExpected.toString(), aActual.toString());
    }

    /**
     * Get the GasVariant associated with this Formatter
     *
     * @return the variant
     */
    protected abstract GasVariant getVariant();

    public void setFlowGroupService(FlowGroupService aFlowGroupService) {
        mFlowGroupService =  aFlowGroupService;
    }
}
