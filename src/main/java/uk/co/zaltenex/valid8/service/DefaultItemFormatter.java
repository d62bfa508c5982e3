/*
 * Item formatter that returns the item unchanged for both catalogue and human display.
 */
package uk.co.zaltenex.valid8.service;

public class DefaultItemFormatter implements ItemFormatter {

	@Override
	public String catalogueFormat(final String aItem) {
		return aItem;
	}

	@Override
	public String humanFormat(final String aItem) {
		return aItem;
	}

}
