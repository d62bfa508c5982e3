/*
 * Looks up a data item by its counter, together with that item's aliases and synonyms.
 */
package uk.co.zaltenex.valid8.service;

import java.util.List;

import uk.co.zaltenex.valid8.domain.DataItem;
import uk.co.zaltenex.valid8.domain.ItemAlias;
import uk.co.zaltenex.valid8.domain.ItemSynonym;

public interface DataItemService {

	DataItem getDataItem(String aCounter);

	List<ItemAlias> getItemAliases(String aCounter);
	List<ItemSynonym> getItemSynonyms(String aCounter);
}
