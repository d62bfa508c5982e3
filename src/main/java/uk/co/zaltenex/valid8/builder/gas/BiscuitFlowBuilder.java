package uk.co.zaltenex.valid8.builder.gas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.annotation.gas.GasTxMgr;
import uk.co.zaltenex.valid8.builder.BuilderException;
import uk.co.zaltenex.valid8.builder.Flow;
import uk.co.zaltenex.valid8.builder.FlowBuilder;
import uk.co.zaltenex.valid8.builder.Group;
import uk.co.zaltenex.valid8.builder.Item;
import uk.co.zaltenex.valid8.model.Dataset;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.gas.BiscuitFooterDfg;
import uk.co.zaltenex.valid8.model.gas.BiscuitHeaderDfg;
import uk.co.zaltenex.valid8.model.gas.GasDomain;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.service.FlowGroupService;

/**
 * Builder implementation for Biscuit flows.
 * 
 * 
 */
public class BiscuitFlowBuilder implements FlowBuilder, MessageManagerAware
{
    private MessageManager mMessageManager;
    private DatasetService mDatasetService;
    private FlowGroupService mFlowGroupService;
    private BiscuitHeaderDfg mHeaderDfg;
    private BiscuitFooterDfg mFooterDfg;

    /**
     * These hold the state of the flow being built and are replaced by each buildFlow call, so one
     * instance must not build two flows at the same time.
     */
    private Group mHeader;
    private Dataset mDataset;
    private ByteArrayOutputStream mData;
    
    private boolean mForcedGroup;

    /**
     * Through the Spring proxy, the dataset and flow group lookups run inside a transaction of the
     * gas transaction manager.
     */
    @Override
    @GasTxMgr
    public byte[] buildFlow(Flow aFlow) throws BuilderException, IOException
    {
        mData = new ByteArrayOutputStream();

        mHeader = aFlow.getHeader();

        // An absent header field comes back as an empty string, not null, so the lookup below
        // still runs.
        String flowCounter = getHeaderField("BIS11");
        String version = getHeaderField("BIS12");

        // Look up the dataset for the flow and version given in the header
        mDataset = mDatasetService.getDataset(flowCounter, version);
        if (mDataset == null)
        {
            String msg = mMessageManager.getMessage("v8.build.unknownFlow", flowCounter, version);
            throw new BuilderException(msg);
        }
        
        // When the flow has a flow group with counter "001", group rows are written without their
        // group code.
        mForcedGroup = mFlowGroupService.getFlowGroup(flowCounter, "001") != null;

        // Build the header and all groups
        buildHeader();
        // Output order is header, then each top-level group with its children depth-first, then
        // the footer.
        for (Group group : aFlow.getGroups())
        {
            buildGroup(group);
        }

        // Build the footer
        buildFooter();

        // Return the content
        return mData.toByteArray();
    }

    /**
     * Build the header row.
     * 
     * @throws IOException problem occurred writing content to the response stream
     * @throws BuilderException could not build the header
     */
    private void buildHeader() throws IOException, BuilderException
    {
        // Write the group code
        mData.write(mHeaderDfg.getGroupCode().getBytes());

        for (Di<?> di : mHeaderDfg.getDataItems())
        {
            // The comma is written even when BIS19 is then skipped, so an omitted BIS19 leaves an
            // empty field and later columns keep their positions.
            mData.write(",".getBytes());
            if (di.getCounter().equals("BIS19"))
            {
                // BIS19 is only written if a value was given for it in the Flow
                String value = getHeaderField("BIS19");
                
                if (value != null && value.length() > 0)
                {
                    mData.write(format(di, getHeaderField(di.getCounter())));
                }
            }
            else
            {
                mData.write(format(di, getHeaderField(di.getCounter())));
            }
        }

        mData.write("\n".getBytes());
    }

    /**
     * Build the contents of the footer.
     * 
     * @throws IOException problem occurred writing content to the response stream
     * @throws BuilderException could not build the footer
     */
    private void buildFooter() throws IOException, BuilderException
    {
        // The footer is not taken from the Dataset. The values included in the footer come from the header
        List<Di<?>> items = mFooterDfg.getDataItems();

        // Group Code
        mData.write(mFooterDfg.getGroupCode().getBytes());

        // Footer item 0 carries BIS15 and item 1 carries BIS18, so the footer Dfg needs at least
        // two items; no newline follows the footer.
        mData.write(",".getBytes());
        mData.write(format(items.get(0), getHeaderField("BIS15")));
        mData.write(",".getBytes());
        mData.write(format(items.get(1), getHeaderField("BIS18")));
    }

    /**
     * Build creates all the data items within a data group and then recurses for all its children.
     * 
     * @param aGroup data group to be built
     * @throws IOException problem occurred writing content to the response stream
     */
    private void buildGroup(Group aGroup) throws IOException
    {
        // Tracks whether anything precedes the next item. A forced group with items a, b gives
        // "a,b"; otherwise "CODE,a,b".
        boolean started = false;

        // Find the DFG the user is providing values for
        Dfg dfg = mDataset.getDfg(aGroup.getGroupCounter());

        if (!mForcedGroup)
        {
            // Add the group code
            mData.write(dfg.getGroupCode().getBytes());
            started = true;
        }
        
        // Iterate through all data items to write
        for (Di<?> di : dfg.getDataItems())
        {
            if (started)
            {
                // Separate each data item with a comma. Don't write if the group code hasn't been written in forced
                // groups
                mData.write(",".getBytes());
            }
            started = true;

            Item item = aGroup.getDataItem(di.getCounter());
            if (item == null)
            {
                mData.write(format(di, null));
            }
            else
            {
                mData.write(format(di, item.getContent()));
            }
        }

        mData.write("\n".getBytes());

        // Recurse for the child groups
        for (Group child : aGroup.getGroups())
        {
            // Children are written straight after their parent's row, recursing once per nesting
            // level.
            buildGroup(child);
        }
    }

    /**
     * Utility method used to get an item from the file header.
     * 
     * @param aField the name of the field to extract from the header
     * @return the value of the specified field, or an empty String if the field is absent
     * @throws BuilderException problem getting the header field requested
     */
    private String getHeaderField(String aField) throws BuilderException
    {
        Item field = mHeader.getDataItem(aField);
        if (field == null)
        {
            return "";
        }
        // Header content must be a String here; a null content is returned as null, which the
        // BIS19 check and format both accept.
        return (String)field.getContent();
    }

    @Override
    public void setMessageManager(MessageManager aMessageManager)
    {
        mMessageManager = aMessageManager;
    }

    /**
     * @param aDatasetService the datasetService to set
     */
    public void setDatasetService(DatasetService aDatasetService)
    {
        mDatasetService = aDatasetService;
    }

    /**
     * The header definition
     * 
     * @param aHeaderDfg the headerDfg to set
     */
    public void setHeaderDfg(BiscuitHeaderDfg aHeaderDfg)
    {
        mHeaderDfg = aHeaderDfg;
    }

    /**
     * The footer definition
     * 
     * @param aFooterDfg the footerDfg to set
     */
    public void setFooterDfg(BiscuitFooterDfg aFooterDfg)
    {
        mFooterDfg = aFooterDfg;
    }

    /**
     * Effectively provides a strategy for publishing data items based on data item domains.
     * 
     * @param aDi the data item definition used to format the value
     * @param aValue the value of the field
     * @return the bytes representing the given value, formatted per the definition
     */
    private byte[] format(Di<?> aDi, Object aValue)
    {
        // Every domain takes the default branch and writes toString in the platform charset; a
        // domain name missing from GasDomain throws IllegalArgumentException.
        switch (GasDomain.valueOf(aDi.getDomain().toUpperCase()))
        {
            default:
                if (aValue == null)
                {
                    return "".getBytes();
                }
                return aValue.toString().getBytes();
        }
    }

    /**
     * @param aFlowGroupService the flowGroupService to set
     */
    public void setFlowGroupService(FlowGroupService aFlowGroupService)
    {
        mFlowGroupService = aFlowGroupService;
    }
}
