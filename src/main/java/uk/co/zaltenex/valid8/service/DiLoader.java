package uk.co.zaltenex.valid8.service;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.dao.DataGroupItemDao;
import uk.co.zaltenex.valid8.dao.DataItemDao;
import uk.co.zaltenex.valid8.dao.ValidSetDao;
import uk.co.zaltenex.valid8.dao.ValidSetValueDao;
import uk.co.zaltenex.valid8.domain.DataGroupItem;
import uk.co.zaltenex.valid8.domain.DataItem;
import uk.co.zaltenex.valid8.domain.ValidSet;
import uk.co.zaltenex.valid8.domain.ValidSetValue;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.DiFactory;
import uk.co.zaltenex.valid8.model.ValidItem;

/**
 * This is the data item loader. It pulls the information from
 * the database, merges the EAI and Valid8 information, and outputs
 * a <code>Di</code> object.
 */
public class DiLoader implements MessageManagerAware {

    private MessageManager mMessageManager;

    /**
     * {@link DataGroupItemDao} instance.
     */
    private DataGroupItemDao mDataGroupItemDao;

    /**
     * The {@link DataItemDao} instance.
     */
    private DataItemDao mDataItemDao;

    /**
     * {@link ValidSetValueDao} instance.
     */
    private ValidSetValueDao mValidSetValueDao;

    /**
     * {@link ValidSetDao} instance.
     */
    private ValidSetDao mValidSetDao;

    private DiFactory mFactory;

    /**
     * @param aValidSetValueDao
     */
    public void setValidSetValueDao(ValidSetValueDao aValidSetValueDao) {
        mValidSetValueDao = aValidSetValueDao;
    }

    /**
     * @param aDataItemDao
     */
    public void setDataItemDao(DataItemDao aDataItemDao) {
        mDataItemDao = aDataItemDao;
    }

    /**
     * @param aDataGroupItemDao
     */
    public void setDataGroupItemDao(DataGroupItemDao aDataGroupItemDao) {
        mDataGroupItemDao = aDataGroupItemDao;
    }

    /**
     * Load all the dis associated with the specified dfg. Handles the
     * synonyms with the DI's.
     *
     * @param aGroupCounter The group item
     *
     * @return The resultant list of data items
     */
    public List<Di<?>> loadItems(final Long aGroupCounter) {
        List<Di<?>> result = new ArrayList<Di<?>>();

        // The items keep the order the DAO returns them in. A counter with no DataItem record
        // makes loadDataItem throw, which aborts the whole group.
        List<DataGroupItem> items = mDataGroupItemDao.getItems(aGroupCounter);

        for (DataGroupItem item : items) {
            String counter = item.getItemCounter();
            String details = item.getItemDetails();
            String optionality = item.getItemOptionality();

            // The record's own counter is kept on the Di, even when the item definition comes from
            // an alias target.
            TransientDi i = loadDataItem(item.getItemCounter());

            result.add(buildDataItemModel(i, counter, details, optionality));
        }

        return result;
    }

    /**
     * Given the basic information about a data item (from one place or another)
     * and the fact that it appears in a <code>DataGroupItem</code> record,
     * this method simply produces a part-filled in Valid8 data model.
     *
     * @param aTransient The sourced DI information
     * @param aCounter   Record counter
     * @param aDetails   Record details
     * @param aOptionality Record optionality
     *
     * @return The Valid8 version of the data item
     */
    public Di<?> buildDataItemModel(final TransientDi aTransient, final String aCounter, final String aDetails,
                                    final String aOptionality) {
        DataItem item = aTransient.getDataItem();

        // The domain name comes from the resolved item, which loadDataItem guarantees is non-null.
        Di<?> di = mFactory.newDi(item.getDomainName());

        di.setCounter(aCounter);
        di.setItemDetails(aDetails);
        di.setOptionality(aOptionality);
        di.setItemName(aTransient.getName());
        di.setValidation(item.getValidation());
        // The alias is the counter of the resolved item, which can differ from aCounter when links
        // were followed.
        di.setAlias(item.getCounter());
        di.setLogicalLength(item.getLogicalLen());
        // valueOf matches the constant name exactly and is case-sensitive. An unknown logical type
        // throws IllegalArgumentException.
        LogicalType type = LogicalType.valueOf(item.getLogicalType());
        di.setLogicalType(type);
        switch (type) {
            case BOOLEAN:
                // There is no break here, so BOOLEAN also falls through and has its decimals and
                // signed flag cleared like CHAR.
                di.setAllowedSet("TF");
            case CHAR:
            case DATE:
            case DATETIME:
            case TIME:
            case TIMESTAMP:
                // strip out the decimals and signed flag - they do not make any sense
                di.setDecimals(null);
                di.setSigned(null);
                break;
            case NUM:
                di.setDecimals(item.getDecimalLength());
                // The signed flag is stored numerically; only the value 1 counts as signed, and
                // getSigned() must be non-null for NUM items.
                di.setSigned(item.getSigned().intValue() == 1);
                break;
            default:
                break;
        }
        di.setValidation(item.getValidation());
        di.setDomainDefaults();

        // check for valid values
        List<ValidItem> values = loadValidSetValues(item.getCounter());
        // An empty list is stored as null, so "no valid values" is always represented by null.
        if (values.size() > 0) {
            di.setValidValues(values);
        } else {
            di.setValidValues(null);
        }
        // This runs after the type switch, so a valid set's allowed characters are applied after
        // BOOLEAN's "TF".
        loadValidSet(item.getCounter(), di);

        return di;
    }

    /**
     * Loads the data item for the counter and follows its alias/synonym links
     * until an item with a domain name is found. The name, description and
     * ownership are taken from the first item, the data item from the last.
     *
     * @param aCounter
     *
     * @return the merged version
     */
    public TransientDi loadDataItem(final String aCounter) {
        DataItem item = mDataItemDao.getDataItem(aCounter);

        // Every lookup, including those inside the link-following loop, is checked for null.
        if (item == null) {
            String msg = mMessageManager.getMessage("v8.di.cannotFindItem", aCounter);
            throw new Valid8Exception(msg);
        }

        TransientDi di = new TransientDi();

        di.setCounter(aCounter);
        // The name, description and owner come from the first record looked up, not from the
        // record the links resolve to.
        di.setName(item.getName());
        di.setDescription(item.getDescription());
        di.setOwnership(item.getOwner());

        String domainName = item.getDomainName();
        String alias = aCounter;
        Set<String> visited = new HashSet<String>();
        visited.add(aCounter);

        while (domainName == null) {
            // go until we find a non-synonym entry
            alias = item.getAliasOf();
            // aliasOf takes precedence; synonymOf is followed only when aliasOf is null.
            if (alias == null) {
                alias = item.getSynonymOf();
            }
            item = (alias == null || !visited.add(alias)) ? null : mDataItemDao.getDataItem(alias);
            if (item == null) {
                String msg = mMessageManager.getMessage("v8.di.cannotFindItem", alias == null ? aCounter : alias);
                throw new Valid8Exception(msg);
            }
            domainName = item.getDomainName();
        }

        // This is the first record in the chain that has a domain name. When the starting item has
        // one, it is that item itself.
        di.setDataItem(item);

        return di;
    }

    /**
     * Load up the valid set values by the item alias.
     *
     * @param aAlias the item alias
     *
     * @return a list of valid 8 objects
     */
    protected List<ValidItem> loadValidSetValues(final String aAlias) {
        List<ValidSetValue> values = mValidSetValueDao.getValidSetValues(aAlias);

        List<ValidItem> result = new ArrayList<ValidItem>();
        for (ValidSetValue value : values) {
            ValidItem item = new ValidItem();
            // Each value row maps one-to-one to a ValidItem, so the value order follows the DAO.
            item.setValue(value.getValidSetValue());
            item.setDescription(value.getValidSetDescription());
            result.add(item);
        }

        return result;
    }

    /**
     * Applies the valid set (range, allowed characters, check digit) of the item, if there is one.
     *
     * @param aAlias the item alias to search on
     * @param aDi The {@link Di} model object.
     */
    protected void loadValidSet(final String aAlias, final Di<?> aDi) {
        ValidSet set = mValidSetDao.getValidSet(aAlias);
        // When no valid set exists, the Di's range, allowed set and check digit keep whatever was
        // set earlier.
        if (set != null) {
            aDi.setRange(set.getValidRange());
            aDi.setAllowedSet(set.getValidChars());
            aDi.setCheckDigit(set.getCheckDigit());
        }
    }

    /**
     * @param aValidSetDao
     *            the validSetDao to set
     */
    public void setValidSetDao(ValidSetDao aValidSetDao) {
        mValidSetDao = aValidSetDao;
    }

    public void setFactory(final DiFactory aFactory) {
        mFactory = aFactory;
    }

    /** @param aMessageManager the messageManager to set */
    @Override
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }
}
