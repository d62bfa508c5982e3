/*
 * Validates one value against a gas data item found by its item counter. valid8Item loads the item
 * through the gas DiLoader, builds its model and validates the value against a new empty
 * GasRecord. Errors go to the handler given by setErrorHandler, which must be called before
 * valid8Item.
 */
package uk.co.zaltenex.valid8.parser.gas;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.annotation.gas.GasTxMgr;
import uk.co.zaltenex.valid8.model.Di;
import uk.co.zaltenex.valid8.model.gas.GasRecord;
import uk.co.zaltenex.valid8.parser.ErrorHandler;
import uk.co.zaltenex.valid8.parser.ItemValidator;
import uk.co.zaltenex.valid8.service.DiLoader;
import uk.co.zaltenex.valid8.service.TransientDi;

public class GasItemValidator implements ItemValidator {
	@Autowired
	@Qualifier("v8_gas_DiLoader")
	private DiLoader mLoader;
	
	private ErrorHandler mErrors;

    /**
     * A lookup failure logs a cannot-find error with the counter as both item and argument, and
     * returns false without building a model.
     */
    @Override @GasTxMgr
	public boolean valid8Item(String aItemCounter, String aValue) {
    	TransientDi item = null;
    	try {
    		item = mLoader.loadDataItem(aItemCounter);
    	} catch (Valid8Exception ve) {
    		mErrors.addItemError("v8.di.cannotFindItem", 0, aItemCounter, aItemCounter, "");
    		return false;
    	} 
		Di<?> di = mLoader.buildDataItemModel(item, aItemCounter, item.getDescription(), "M");
    	// The result is whatever the built model's validate returns for this single value.
    	return di.validate(mErrors, aValue, new GasRecord());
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
