package uk.co.zaltenex.valid8.service;

import java.util.ArrayList;
import java.util.List;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.dao.DataGroupConditionDao;
import uk.co.zaltenex.valid8.dao.DataGroupDao;
import uk.co.zaltenex.valid8.dao.DataGroupXRefDao;
import uk.co.zaltenex.valid8.domain.DataGroup;
import uk.co.zaltenex.valid8.domain.DataGroupCondition;
import uk.co.zaltenex.valid8.domain.DataGroupXRef;
import uk.co.zaltenex.valid8.domain.DataflowGroup;
import uk.co.zaltenex.valid8.domain.XrefRule;
import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.Xrr;
import uk.co.zaltenex.valid8.model.condition.RangeParser;

/**
 * Base functionality for loading the information for a {@link Dfg} part of the data pool.
 */
public class DfgLoader implements MessageManagerAware {

    private MessageManager mMessageManager;

    private DataGroupXRefDao mDataGroupXRefDao;

    /**
     * {@link DataGroupConditionDao} instance.
     */
    private DataGroupConditionDao mDataGroupConditionDao;

    /**
     * {@link DataGroupDao} instance.
     */
    private DataGroupDao mDataGroupDao;

    /**
     * {@link DiLoader} instance for loading the {@link uk.co.zaltenex.valid8.model.Di}'s that are
     * part of the {@link Dfg}.
     */
    private DiLoader mDiLoader;

    /**
     * {@link RangeParser} instance.
     */
    private RangeParser mRangeParser;

    /**
     * Refers to the EAI catalogue item. This is represented via the {@link DataflowGroup} object
     * which has been loaded from the Valid8 database.
     *
     * @param aGroup The object containing the EAI definition of the item
     *
     * @return The fully loaded item
     */
    public Dfg loadDataflowGroup(final DataflowGroup aGroup) {
        // The base getDfg() always throws, so only a subclass that overrides it can load a group.
        Dfg dfg = getDfg();

        setGroupPoolCode(dfg, aGroup);

        // The condition is built from the catalogue range and condition alone; it does not depend
        // on the rule set below.
        dfg.setCondition(getCondition(aGroup));

        // get the rule
        dfg.setRule(getRule(aGroup));

        // The range is parsed from the rule, so the rule must be set before this line.
        dfg.setRange(mRangeParser.parse(dfg.getRule()));

        // Now work out all the associated data items
        List<Di<?>> items = mDiLoader.loadItems(Long.valueOf(aGroup.getGroupCounter()));

        dfg.setDataItems(items);

        // The group counter passed here is the same one used for the data items above, so both
        // lists describe the same group.
        dfg.setXRefs(getXRefs(aGroup.getGroupCounter()));

        return dfg;
    }

    /**
     * Load up all the associated {@link uk.co.zaltenex.valid8.domain.XrefRule}'s and turn them into
     * {@link Xrr} objects.
     *
     * @param aCounter The group ID
     * @return The cross reference rules of the group
     */
    private List<Xrr> getXRefs(final int aCounter) {
        // The DAO takes the counter as a Double, so the int is boxed through Double.valueOf here.
        List<DataGroupXRef> refs = mDataGroupXRefDao.getDataGroupXRef(Double.valueOf(aCounter));

        // When the group has no cross references, the result is an empty list rather than null.
        List<Xrr> rules = new ArrayList<Xrr>();
        for (DataGroupXRef ref : refs) {
            XrefRule rule = ref.getRule();

            Xrr xrr = new Xrr();
            xrr.setRuleName(rule.getRule());
            xrr.setArguments(rule.getArguments());

            rules.add(xrr);
        }

        return rules;
    }

    /**
     * Work out the eai condition string.<br>
     * The condition is the converted range of the group in the catalogue,
     * followed by ':' and the group condition if there is one.
     *
     * @param aGroup The object containing the EAI definition of the item
     *
     * @return The condition string
     */
    private String getCondition(final DataflowGroup aGroup) {
        // The group condition is optional; a null here leaves the condition as the converted range
        // only.
        String temp = aGroup.getGroupCondition();
        String condition = convertRange(aGroup.getGroupRange());

        if (temp != null) {
            // Example: a range of "1 - 5" with condition "X" gives "1:5:X", and a null range with
            // "X" gives "0:*:X".
            condition = condition + ":" + temp;
        }
        return condition;
    }

    /**
     * Set the condition rule for this group. If it is not found just use the
     * group range.
     *
     * @param aGroup The original object value from the EAI system
     *
     * @return The Valid8 equiv string value
     */
    private String getRule(final DataflowGroup aGroup) {
        // A stored Valid8 condition replaces the range entirely. The fallback uses the converted
        // range without the group condition, unlike getCondition.
        DataGroupCondition groupCondition = mDataGroupConditionDao.getCondition(aGroup.getGroupCounter());
        if (groupCondition != null) {
            return groupCondition.getCondition();
        } else {
            return convertRange(aGroup.getGroupRange());
        }
    }

    /**
     * Set the group code for the {@link Dfg}. This wraps up the rules associated with using
     * the group ID to get the code vs. deriving it.
     *
     * @param aDfg    The {@link Dfg} object to set the value against
     * @param aGroup  The original DB object
     */
    private void setGroupPoolCode(final Dfg aDfg, final DataflowGroup aGroup) {
        int counter = aGroup.getGroupCounter();
        // The description is set only when a DataGroup record exists; otherwise it is left as the
        // fresh Dfg has it.
        DataGroup dataGroup = mDataGroupDao.getDataGroup(Long.valueOf(counter));

        if (dataGroup != null) {
            aDfg.setDescription(dataGroup.getDescription());
            String poolCode = dataGroup.getPoolCode();
            // A pool code on the record takes precedence over the derived code.
            if (poolCode != null) {
                aDfg.setGroupCode(poolCode);
            } else {
                aDfg.setGroupCode(deriveGroupCode(counter));
            }
        } else {
            aDfg.setGroupCode(deriveGroupCode(counter));
        }
        // The counter is always stored, whichever way the code was obtained.
        aDfg.setGroupCounter(counter);
    }

    /**
     * Converts the eai range: a missing range becomes '0:*' (length from zero to infinite),
     * otherwise spaces are removed and '-' is replaced by ':'.
     *
     * @param aRange The eai range
     *
     * @return The valid8 equiv.
     */
    protected String convertRange(final String aRange) {
        if (aRange == null) {
            return "0:*";
        }

        StringBuffer buff = new StringBuffer(aRange);

        int len = buff.length();
        // The loop bound is re-read on each pass because deleting a space shortens the buffer.
        for (int loop = 0; loop < len; loop++) {
            char character = buff.charAt(loop);
            switch (character) {
                case '-':
                    buff.setCharAt(loop, ':');
                    break;
                case ' ':
                    // deleteCharAt shifts the rest of the buffer left. The loop-- step re-examines
                    // the same index, and len-- keeps the bound in step with the buffer. Example:
                    // "1 - 99" becomes "1:99", and "" stays "".
                    buff.deleteCharAt(loop);
                    len--;
                    loop--;
                    break;
                default:
                    break;
            }
        }

        return buff.toString();
    }

    /**
     * Set the dao instance.
     *
     * @param aDataGroupDao the value to set.
     */
    public void setDataGroupDao(final DataGroupDao aDataGroupDao) {
        mDataGroupDao = aDataGroupDao;
    }

    /**
     * Set the dao instance.
     *
     * @param aDataGroupConditionDao the value to set.
     */
    public void setDataGroupConditionDao(final DataGroupConditionDao aDataGroupConditionDao) {
        mDataGroupConditionDao = aDataGroupConditionDao;
    }

    /**
     * Derives the group code from the group counter.
     * <br>&lt;1000     - 001 -> 999
     * <br>&gt;=1000     - Group Counter Value % 100 followed by the letter
     * (Group Counter Value / 100 - 10 + 'A'), padded to three characters
     *
     * @param aGroupCounter the integer group ID (counter) to be used to derive the code
     *
     * @return Group ID to be used converted to text
     */
    public String deriveGroupCode(final int aGroupCounter) {
        String code;
        // Example: 7 gives "7", which is padded to "007".
        if (aGroupCounter < 1000) {
            code = Integer.toString(aGroupCounter);
        } else {
            // Example: 1234 / 100 = 12, and 12 - 10 = 2, giving 'C', so the code is "34C". With
            // 1005 the letter is 'A' and the code is "5A", padded to "05A". The letter stays
            // within A to Z only for counters 1000 to 3599.
            char c = (char)((aGroupCounter / 100) - 10 + (int)'A');
            code = Integer.toString(aGroupCounter % 100) + c;
        }
        // The padding only adds leading zeros, so a code that is already three or more characters
        // long is returned as it is.
        while (code.length() < 3) {
            code = "0" + code;
        }

        return code;
    }

    /**
     * Gets a fresh instance of the model. To be overridden
     * by subclasses.
     *
     * @return the {@link Dfg} object.
     */
    public Dfg getDfg() {
        // Subclasses must supply the concrete Dfg; calling this base version always fails with a
        // Valid8Exception.
        String msg = mMessageManager.getMessage("v8.mustBeOverridden", "getDfg()", getClass().getName());
        throw new Valid8Exception(msg);
    }

    /**
     * Set the {@link DiLoader} instance.
     *
     * @param aDiLoader The value to set.
     */
    public void setDiLoader(final DiLoader aDiLoader) {
        mDiLoader = aDiLoader;
    }

    /**
     * Set the {@link RangeParser} instance.
     *
     * @param aRangeParser The value to set.
     */
    public void setRangeParser(final RangeParser aRangeParser) {
        mRangeParser = aRangeParser;
    }

    /**
     * @param aDataGroupXRefDao the dataGroupXRefDao to set
     */
    public void setDataGroupXRefDao(DataGroupXRefDao aDataGroupXRefDao) {
        mDataGroupXRefDao = aDataGroupXRefDao;
    }

    /** @param aMessageManager the messageManager to set */
    @Override
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }
}
