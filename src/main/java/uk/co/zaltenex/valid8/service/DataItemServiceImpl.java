/*
 * Service over DataItemDao: it returns the item as the DAO gives it, and sorts the alias and
 * synonym lists by their natural order before returning them.
 */
package uk.co.zaltenex.valid8.service;

import java.util.Collections;
import java.util.List;

import uk.co.zaltenex.valid8.dao.DataItemDao;
import uk.co.zaltenex.valid8.domain.DataItem;
import uk.co.zaltenex.valid8.domain.ItemAlias;
import uk.co.zaltenex.valid8.domain.ItemSynonym;

public class DataItemServiceImpl implements DataItemService {

	private DataItemDao mDataItemDao;

	public void setDataItemDao(final DataItemDao aDataItemDao) {
		mDataItemDao = aDataItemDao;
	}

	@Override
	public DataItem getDataItem(final String aCounter) {
		return mDataItemDao.getDataItem(aCounter);
	}

	@Override
	public List<ItemAlias> getItemAliases(final String aCounter) {
		List<ItemAlias> aliases = mDataItemDao.getItemAliases(aCounter);
		// Sorts the DAO's list in place, so the list must be non-null and modifiable, and its
		// elements must be Comparable.
		Collections.sort(aliases);
		return aliases;
	}

	@Override
	public List<ItemSynonym> getItemSynonyms(final String aCounter) {
		List<ItemSynonym> synonyms = mDataItemDao.getItemSynonyms(aCounter);
		Collections.sort(synonyms);
		return synonyms;
	}

}
