package uk.co.zaltenex.valid8.model.dtc;

import org.joda.time.DateTimeZone;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.condition.SingleValueRange;

/**
 * 
 * <p>
 * The parent for all dtc footers.
 * </p>
 *  
 *
 */
public class DtcFooterDfg extends Dfg
{
    /**
     * No setter exists, so footers always use UTC.
     */
    private DateTimeZone mTimeZone = DateTimeZone.UTC;
    /**
     * Field injection by Spring. It is null until injection, and subclasses read it in
     * afterPropertiesSet.
     */
    @Autowired
    @Qualifier("v8_dtc_DiFactory")
    private DtcDiFactory mDiFactory;
    private boolean mDoLenientFooter;

    /**
     * @param aDoLenientFooter the lenient footer flag to set
     */
    public void setDoLenientFooter(boolean aDoLenientFooter) {
		this.mDoLenientFooter = aDoLenientFooter;
	}
    
    /**
     * <p/>
     * Call this to check whether footer records are validated leniently.
     * </p>
     * @return Is footer validation lenient?
     */
    public boolean isDoLenientFooter()
    {
		return this.mDoLenientFooter;
	}

    /**
     * <p/>
     * Get the fully built factory for this DFG.
     * </p>.
     * @return the DI factory for the group.
     */
	public DtcDiFactory getDiFactory()
    {
        return mDiFactory;
    }

    public DtcFooterDfg()
    {
        // Footer lines carry group code ZPT. The footer is marked top level with no parent line.
        setGroupCode("ZPT");
        setDescription("footer");
        setParentLineNumber(-1);
        setLevel(1);
        setCondition("1");
        setRule("1");
        setRange(new SingleValueRange("1", 1));
        setFooter(true);
    }

    /**
     * <p>
     * Get the time zone to use.
     * </p>
     * 
     * @return the time zone
     */
    public DateTimeZone getTimeZone()
    {
        return mTimeZone;
    }

}
