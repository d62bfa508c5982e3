package uk.co.zaltenex.valid8.service.dtc;

import java.util.List;

import uk.co.zaltenex.valid8.dao.MddValidSetValueDao;
import uk.co.zaltenex.valid8.domain.MddValidSetValue;
import uk.co.zaltenex.valid8.model.ValidItem;
import uk.co.zaltenex.valid8.service.DiLoader;

/**
 * DTC DataItem loader specialisation.
 */
public class DtcDiLoader extends DiLoader {

    /** DAO for the MddValidSetValue table. */
    private MddValidSetValueDao mMddValidSetValueDao;

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ValidItem> loadValidSetValues(final String aAlias) {
        // valid items loaded by the base loader
        final List<ValidItem> validItems = super.loadValidSetValues(aAlias);

        // add the valid set values from the MddValidSetValue table
        final List<MddValidSetValue> mddValids = mMddValidSetValueDao.getValidSetValues(aAlias);
        // Appends to the base loader's list in place, so that list must be mutable. Entries keep
        // base order then DAO order, and duplicates are not removed. An empty DAO result leaves
        // the base list unchanged.
        for (MddValidSetValue mddValid : mddValids) {
            final ValidItem valid = new ValidItem();
            valid.setDescription(mddValid.getValidSetDescription());
            valid.setValue(mddValid.getValidSetValue());
            validItems.add(valid);
        }
        return validItems;
    }

    /**
     * Setter to hook up the DAO for the MddValidSetValue table.
     * @param aMddValidSetValueDao The Dao.
     */
    public void setMddValidSetValueDao(final MddValidSetValueDao aMddValidSetValueDao) {
        this.mMddValidSetValueDao = aMddValidSetValueDao;
    }

}
