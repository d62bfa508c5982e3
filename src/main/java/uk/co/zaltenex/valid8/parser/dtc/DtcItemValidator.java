package uk.co.zaltenex.valid8.parser.dtc;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.dtc.DtcTxMgr;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.dtc.DtcRecord;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.service.DiLoader;
import uk.co.zaltenex.valid8.service.ItemFormatter;
import uk.co.zaltenex.valid8.service.TransientDi;

/**
 * Validates individual items (fields) based on configuration.
 * <p>
 * It encapsulates the required classes and loads the definition
 * of the data item.
 */
public class DtcItemValidator implements ItemValidator {

    /**
     * Used to load/build data items.
     */
    @Autowired
    @Qualifier("v8_dtc_DiLoader")
    private DiLoader mLoader;

    /**
     * Used to convert the item counter into the correct catalogue format.
     */
    @Autowired
    @Qualifier("v8_dtc_ItemFormatter")
    private ItemFormatter mItemFormatter;

    /**
     * Error handler.
     */
    private ErrorHandler mErrors;

    /**
     * {@inheritDoc}
     */
    @Override
    @DtcTxMgr
    public boolean valid8Item(final String aItemCounter, final String aValue) {
        //
        // Load the item that matches the counter
        TransientDi item = null;
        // The raw counter is converted to catalogue form only for the lookup. Errors and the built
        // model use it unchanged.
        try {
            item =
                mLoader.loadDataItem(
                    mItemFormatter.catalogueFormat(aItemCounter));
        } catch (Valid8Exception ve) {
            // A failed lookup is reported as an item error and turned into false rather than
            // rethrown. mErrors must already be set through setErrorHandler.
            mErrors.addItemError(
                    "v8.di.cannotFindItem",
                    0,
                    aItemCounter,
                    aItemCounter,
                    "");
            return false;
        }
        //
        // Build the (strongly typed) data item from the configuration.
        Di<?> di = mLoader.buildDataItemModel(item, aItemCounter,
                                          item.getDescription(), "1");
        //
        // Call validate, supplying a blank record.
        return di.validate(mErrors, aValue, new DtcRecord());
    }

    @Override
    public ErrorHandler getErrors() {
        return mErrors;
    }

    @Override
    public void setErrorHandler(final ErrorHandler aErrorHandler) {
        // This must be called before valid8Item, which reports through this handler.
        mErrors = aErrorHandler;
    }
}
