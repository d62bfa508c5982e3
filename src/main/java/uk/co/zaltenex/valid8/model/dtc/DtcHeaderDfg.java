package uk.co.zaltenex.valid8.model.dtc;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.SpecialRule;
import uk.co.zaltenex.valid8.model.ValidItem;
import uk.co.zaltenex.valid8.model.condition.SingleValueRange;

/**
 * 
 * <p>
 * The parent for all dtc headers. You will still need to wire up some special
 * rules and add content to the DIs before use. For test use, this class also
 * exposes a list of valid test flag values.
 * </p>
 * 
 * 
 */
public abstract class DtcHeaderDfg extends Dfg
{
    private DateTimeZone           mTimeZone      = DateTimeZone.UTC;
    /**
     * Special rules are held per instance. The returned list is the live one, so callers that add
     * to it change this header.
     */
    private ArrayList<SpecialRule> mSpecialRules  = new ArrayList<SpecialRule>();
    /**
     * TEST_FLAGS must be declared before the static block. Static initialisers run in source
     * order, and the block reads this array.
     */
    private static final String[]  TEST_FLAGS =
                                   { "OPER", "TR01", "TR02", "TR03", "TR04",
            "TR05", "TR06", "TE01", "TE02", "TE03" };
    /**
     * One list is shared by every header. getValidTestFlags returns it directly, so a change by
     * any caller affects all headers.
     */
    private static List<ValidItem> sValidTestFlags = new ArrayList<ValidItem>();

    static
    {
        for (String flag : TEST_FLAGS)
        {
            ValidItem item = new ValidItem();
            item.setValue(flag);
            sValidTestFlags.add(item);
        }
    }
    @Autowired
    @Qualifier("v8_dtc_DiFactory")
    private DtcDiFactory mDiFactory;

    /**
     * 
     * Whether the strict DTC checks, such as the valid test flag values, apply.
     */
    private boolean                mStrictDtcValidation = true;

    /**
     * @param aStrictDtcValidation
     *            the strictDtcValidation to set
     */
    public void setStrictDtcValidation(boolean aStrictDtcValidation)
    {
        mStrictDtcValidation = aStrictDtcValidation;
    }

    /**
     * @return the strictDtcValidation
     */
    public boolean getStrictDtcValidation()
    {
        return mStrictDtcValidation;
    }

    /**
     * <p>
     * A template pattern to register specific rules that require data from the
     * parsed record.
     * </p>
     * 
     * @see uk.co.zaltenex.valid8.model.Dfg#getSpecialRules()
     */
    @Override
    public List<SpecialRule> getSpecialRules()
    {
        return mSpecialRules;
    }

    /**
     * Inject rules.
     * 
     * @param aSpecialRule
     *            the new rule.
     */
    public void addSpecialRule(SpecialRule aSpecialRule)
    {
        mSpecialRules.add(aSpecialRule);
    }

    /**
     * <p/>
     * Get the fully built factory for this DFG.
     * </p>.
     * 
     * @return the DI factory for the group.
     */
    public DtcDiFactory getDiFactory()
    {
        return mDiFactory;
    }

    /**
     * Get a list of valid test flags for the pool transfer and for test messages. Used for building the strict validation
     * test flag item.
     * 
     * @return a static list of valid test items.
     */
    public static List<ValidItem> getValidTestFlags()
    {
        return sValidTestFlags;
    }

    /**
     * Subclasses set the group code. Here the header is marked top level with no parent line.
     */
    public DtcHeaderDfg()
    {
        setDescription("header");
        setParentLineNumber(-1);
        setLevel(1);
        setCondition("1");
        setRule("1");
        setRange(new SingleValueRange("1", 1));
        setHeader(true);
    }

    /**
     * <p>
     * The real time zone to use.
     * </p>
     * 
     * @return the time zone
     */
    public DateTimeZone getTimeZone()
    {
        return mTimeZone;
    }

}
