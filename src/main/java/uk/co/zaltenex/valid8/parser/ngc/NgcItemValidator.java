/*
 * Checks one value against the definition of a data item. valid8Item looks the item up through the
 * Spring-injected DiLoader, builds its item model, and lets that model validate the value against
 * an empty NgcRecord. Problems go to the error handler set through setErrorHandler, which must be
 * set before valid8Item is called.
 */
package uk.co.zaltenex.valid8.parser.ngc;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.ngc.NgcTxMgr;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.ngc.NgcRecord;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.service.DiLoader;
import uk.co.zaltenex.valid8.service.TransientDi;

public class NgcItemValidator implements ItemValidator {

    @Autowired
    @Qualifier("v8_ngc_DiLoader")
    private DiLoader mLoader;

    private ErrorHandler mErrors;

    @Override
    @NgcTxMgr
    public boolean valid8Item(final String aItemCounter, final String aValue) {
        TransientDi item = null;
        try {
            item = mLoader.loadDataItem(aItemCounter);
        } catch(Valid8Exception ve) {
            mErrors.addItemError("v8.di.cannotFindItem", 0, aItemCounter, aItemCounter, "");
            return false;
        }
        // The model is built from the loaded definition, its own description and the literal "1";
        // it is built anew on every call.
        Di<?> di = mLoader.buildDataItemModel(
            item,
            aItemCounter,
            item.getDescription(),
            "1"
        );
        // A fresh empty NgcRecord is the context, so the check sees only the value, with no
        // surrounding record data.
        return di.validate(mErrors, aValue, new NgcRecord());
    }

    @Override
    public ErrorHandler getErrors() {
        return mErrors;
    }

    @Override
    public void setErrorHandler(final ErrorHandler aErrorHandler) {
        mErrors = aErrorHandler;
    }

}
