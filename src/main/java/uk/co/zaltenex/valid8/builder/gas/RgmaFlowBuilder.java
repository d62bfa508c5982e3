package uk.co.zaltenex.valid8.builder.gas;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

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
import uk.co.zaltenex.valid8.model.gas.GasDomain;
import uk.co.zaltenex.valid8.model.gas.RgmaFooterDfg;
import uk.co.zaltenex.valid8.model.gas.RgmaHeaderDfg;
import uk.co.zaltenex.valid8.service.DatasetService;
import uk.co.zaltenex.valid8.service.FlowGroupService;

/**
 * Builder implementation for RGMA flows.
 * 
 * 
 */
public class RgmaFlowBuilder implements FlowBuilder, MessageManagerAware
{
    private MessageManager mMessageManager;
    private DatasetService mDatasetService;
    private FlowGroupService mFlowGroupService;
    private RgmaHeaderDfg mHeaderDfg;
    private RgmaFooterDfg mFooterDfg;

    /**
     * Replaced by each buildFlow call, so one instance must not build two flows at the same time.
     */
    private Group mHeader;
    private Dataset mDataset;
    private ByteArrayOutputStream mData;
    
    private boolean mForcedGroup;

    @Override
    @GasTxMgr
    public byte[] buildFlow(Flow aFlow) throws BuilderException, IOException
    {
        mData = new ByteArrayOutputStream();

        mHeader = aFlow.getHeader();

        // FLOWID must be present with String content; the version is always "001".
        String flowCounter = (String)getHeaderField("FLOWID");
        String version = "001";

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
        mData.write(wrap(mHeaderDfg.getGroupCode()).getBytes());

        for (Di<?> di : mHeaderDfg.getDataItems())
        {
            mData.write(",".getBytes());
            // Every header item must be present with non-null content, otherwise getHeaderField
            // throws BuilderException.
            mData.write(format(di, getHeaderField(di.getCounter())));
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
        // The footer is not taken from the Dataset and consists of the group code only
        mData.write(wrap(mFooterDfg.getGroupCode()).getBytes());

        // Unlike the Biscuit footer, this row ends with a newline, so the file ends with one.
        mData.write("\n".getBytes());
    }

    /**
     * Build creates all the data items within a data group and then recurses for all its children.
     * 
     * @param aGroup data group to be built
     * @throws IOException problem occurred writing content to the response stream
     */
    private void buildGroup(Group aGroup) throws IOException
    {
        // Tracks whether anything precedes the next item. A forced group with text items a, b
        // gives "a","b"; otherwise "CODE","a","b".
        boolean started = false;

        // Find the DFG the user is providing values for
        Dfg dfg = mDataset.getDfg(aGroup.getGroupCounter());

        if (!mForcedGroup)
        {
            // Add the group code
            mData.write(wrap(dfg.getGroupCode()).getBytes());
            started = true;
        }
        
        // Iterate through all data items to write
        for (Di<?> di : dfg.getDataItems())
        {
            if (started)
            {
                // Separate each data item with a comma. Don't write if the group code hasn't been written in forced groups
                mData.write(",".getBytes());
            }
            started = true;

            // A missing item still produces a field: a quoted empty string for text-like and TIME
            // domains, a bare empty field otherwise.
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
            buildGroup(child);
        }
    }

    /**
     * Utility method used to get an item from the file header.
     * 
     * @param aField the name of the field to extract from the header
     * @return the value of the specified field
     * @throws BuilderException problem getting the header field requested
     */
    private Object getHeaderField(String aField) throws BuilderException
    {
        Item item = mHeader.getDataItem(aField);
        // An Item with null content counts as missing, the same as an absent Item.
        Object field = item == null ? null : item.getContent();
        if (field == null)
        {
            throw new BuilderException(mMessageManager.getMessage("v8.build.missingHeaderField", aField));
        }
        return field;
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
    public void setHeaderDfg(RgmaHeaderDfg aHeaderDfg)
    {
        mHeaderDfg = aHeaderDfg;
    }

    /**
     * The footer definition
     * 
     * @param aFooterDfg the footerDfg to set
     */
    public void setFooterDfg(RgmaFooterDfg aFooterDfg)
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
        // A domain name missing from GasDomain throws IllegalArgumentException; bytes use the
        // platform default charset.
        switch (GasDomain.valueOf(aDi.getDomain().toUpperCase()))
        {
            // Text-like domains are always quoted, even when empty, so a null becomes "" with its
            // two quote characters.
            case CODE :
            case IDENTIFIER :
            case TEXT :
            case STRING :
                if (aValue == null)
                {
                    return wrap("").getBytes();
                }
                return wrap(aValue.toString()).getBytes();

            // TIME is quoted; a DateTime at 14:05:09 becomes "140509", and any other value is
            // quoted via toString.
            case TIME :
                if (aValue == null)
                {
                    return wrap("").getBytes();
                }
                else if (aValue instanceof DateTime)
                {
                    return wrap(formatTime((DateTime)aValue)).getBytes();
                }
                else
                {
                    return wrap(aValue.toString()).getBytes();
                }

            // DATE is not quoted; a DateTime becomes eight digits, year first, and any other value
            // uses toString.
            case DATE :
                if (aValue == null)
                {
                    return "".getBytes();
                }
                else if (aValue instanceof DateTime)
                {
                    return formatDate((DateTime)aValue).getBytes();
                }
                else
                {
                    return aValue.toString().getBytes();
                }

            // The remaining domains are written bare, with null as an empty field.
            default :
                if (aValue == null)
                {
                    return "".getBytes();
                }
                return aValue.toString().getBytes();
        }
    }

    /**
     * Formats the value to the RGMA time format.
     * 
     * @param aDateTime the date time to format
     * @return a String representing the formatted time
     */
    private String formatTime(DateTime aDateTime)
    {
        // Time format is HHmmss (24-hour clock, note the capital H)
        return DateTimeFormat.forPattern("HHmmss").print(aDateTime);
    }

    /**
     * Formats the value to the RGMA date format.
     * 
     * @param aDateTime the date time to format
     * @return a String representing the formatted date
     */
    private String formatDate(DateTime aDateTime)
    {
        // RGMA date format is yyyyMMdd
        return DateTimeFormat.forPattern("yyyyMMdd").print(aDateTime);
    }

    /**
     * Wraps the value in double quotes to comply with RGMA format.
     * 
     * @param aString the String to wrap in quotes
     * @return the wrapped String
     */
    private String wrap(String aString)
    {
        // The text is placed between quotes exactly as given, so AB becomes "AB".
        return String.format("\"%s\"", aString);
    }

    /**
     * @param aFlowGroupService the flowGroupService to set
     */
    public void setFlowGroupService(FlowGroupService aFlowGroupService)
    {
        mFlowGroupService = aFlowGroupService;
    }
}
