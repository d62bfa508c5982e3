/*
 * Fixed footer record group. The constructor presets group code Z99, level 1 with no parent line,
 * condition and rule "1" and a single-value range of 1, and flags the group as a footer. The
 * lenient-footer flag defaults to false until set. The gas item factory is injected by Spring.
 */
package uk.co.zaltenex.valid8.model.gas;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.condition.SingleValueRange;

public class GasFooterDfg extends Dfg
{
    /**
     * @param aDoLenientFooter The doLenientFooter to set.
     */
    public void setDoLenientFooter(boolean aDoLenientFooter)
    {
        mDoLenientFooter = aDoLenientFooter;
    }
    
    public GasFooterDfg()
    {
        setGroupCode("Z99");
        setDescription("footer");
        setParentLineNumber(-1);
        setLevel(1);
        setCondition("1");
        setRule("1");
        setRange(new SingleValueRange("1", 1));
        setFooter(true);
    }

    public boolean isDoLenientFooter()
    {
        return mDoLenientFooter;
    }
    
    public GasDiFactory getFactory()
    {
        return mFactory;
    }


    @Autowired
    @Qualifier("v8_gas_DiFactory")
    private GasDiFactory mFactory;
    private boolean mDoLenientFooter;
}
