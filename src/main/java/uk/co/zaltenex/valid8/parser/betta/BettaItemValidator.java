/*
 * Validates one raw value against the data item definition looked up by its counter. The injected
 * loader fetches the item and builds a model from it, and the model's validate call records any
 * problems in the error handler. setErrorHandler must be called before valid8Item, because both
 * the lookup-failure path and validation write to that handler.
 */
package uk.co.zaltenex.valid8.parser.betta;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.betta.BettaTxMgr;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.betta.BettaRecord;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.service.DiLoader;
import uk.co.zaltenex.valid8.service.TransientDi;

/**
 * A class for validating a single data item.
 */
public class BettaItemValidator implements ItemValidator {

    @Autowired
    @Qualifier("v8_betta_DiLoader")
    private DiLoader mLoader;

    private ErrorHandler mErrors;

    @Override
    @BettaTxMgr
    public boolean valid8Item(String aItemCounter, String aValue) {
        TransientDi item = null;
        try {
            item = mLoader.loadDataItem(aItemCounter);
        } catch (Valid8Exception ve) {
            mErrors.addItemError("v8.di.cannotFindItem", 0, aItemCounter, aItemCounter, "");
            return false;
        }

        Di<?> di = mLoader.buildDataItemModel(item, aItemCounter, item.getDescription(), "1");
        return di.validate(mErrors, aValue, new BettaRecord());
    }

    @Override
    public ErrorHandler getErrors() {
        return mErrors;
    }

    @Override
    public void setErrorHandler(ErrorHandler aErrorHandler) {
        mErrors = aErrorHandler;
    }
}
