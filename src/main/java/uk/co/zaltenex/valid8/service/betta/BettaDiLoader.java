/*
 * Supplies BETTA data item valid set values by passing the request straight to the base DiLoader
 * without adding anything.
 */
package uk.co.zaltenex.valid8.service.betta;

import java.util.List;

import uk.co.zaltenex.valid8.model.ValidItem;
import uk.co.zaltenex.valid8.service.DiLoader;

/**
 * Betta DataItem loader.
 */
public class BettaDiLoader extends DiLoader {

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ValidItem> loadValidSetValues(final String aAlias) {
        // No further table is merged in, so the list is exactly what the base loader returns for
        // this alias.
        return super.loadValidSetValues(aAlias);
    }

}
