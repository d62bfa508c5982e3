/*
 * Abstract header record group whose constructor presets the same level, parent, condition, rule
 * and range as the footer and flags it as a header. It sets no group code, and the gas item
 * factory is injected.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.condition.SingleValueRange;

public abstract class GasHeaderDfg extends Dfg
{
    public GasHeaderDfg()
    {
        setDescription("header");
        setParentLineNumber(-1);
        setLevel(1);
        setCondition("1");
        setRule("1");
        setRange(new SingleValueRange("1", 1));
        setHeader(true);
    }
    
    public GasDiFactory getDiFactory()
    {
        return mDiFactory;
    }
    
    @Autowired
    @Qualifier("v8_gas_DiFactory")
    private GasDiFactory mDiFactory;
}
