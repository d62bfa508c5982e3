/*
 * Forwards each valid-set lookup by alias unchanged to the parent DiLoader, so its results match
 * the base class exactly.
 */
package uk.co.zaltenex.valid8.service.ngc;

import java.util.List;

import uk.co.zaltenex.valid8.model.ValidItem;
import uk.co.zaltenex.valid8.service.DiLoader;

public class NgcDiLoader extends DiLoader {

	/**
	 * @see uk.co.zaltenex.valid8.service.DiLoader#loadValidSetValues(java.lang.String)
	 */
	@Override
	protected List<ValidItem> loadValidSetValues(String aAlias) {
		return super.loadValidSetValues(aAlias);
	}
}
