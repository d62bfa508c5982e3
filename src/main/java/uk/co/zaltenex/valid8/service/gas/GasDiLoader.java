/*
 * Gets valid-set values for an alias straight from the parent DiLoader; the override passes the
 * alias on unchanged and adds nothing.
 */
package uk.co.zaltenex.valid8.service.gas;

import java.util.List;

import uk.co.zaltenex.valid8.model.ValidItem;
import uk.co.zaltenex.valid8.service.DiLoader;

public class GasDiLoader extends DiLoader {

	/**
	 * @see uk.co.zaltenex.valid8.service.DiLoader#loadValidSetValues(java.lang.String)
	 */
	@Override
	protected List<ValidItem> loadValidSetValues(String aAlias) {
		return super.loadValidSetValues(aAlias);
	}
}
