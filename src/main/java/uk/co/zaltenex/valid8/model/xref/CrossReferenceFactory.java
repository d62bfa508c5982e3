/*
 * Builds a configured cross reference rule from an Xrr. The rule name must match a
 * CrossReferenceRule constant exactly; ATLEASTONE is built by getAtLeastOne and every other
 * constant by getIfXIsValueThenYMustBe. The Xrr arguments are then passed to setParameters, and
 * subclasses supply the concrete instances.
 */
package uk.co.zaltenex.valid8.model.xref;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.Valid8Exception;
import uk.co.zaltenex.valid8.model.Xrr;

public abstract class CrossReferenceFactory implements MessageManagerAware
{	
    private static final String UNKNOWN_RULE = "v8.xrr.unknownRule";
	private MessageManager mMessageManager;
    
    public GroupRule getGroupRule(Xrr aCrossReference)
    {
        String name = aCrossReference.getRuleName();
        try
        {
            CrossReferenceRule xref = CrossReferenceRule.valueOf(name);
            GroupRule rule = null;

            switch (xref)
            {
                case ATLEASTONE:
                    rule = getAtLeastOne();
                    break;
                default:
                    rule = getIfXIsValueThenYMustBe();
                    break;
            }
            // The rule a subclass returns should already have its message manager, because
            // IfXIsValueThenYMustBe.setParameters uses it when the argument count is wrong.
            rule.setParameters(aCrossReference.getArguments());
            return rule;
        }
        catch (IllegalArgumentException iae)
        {
        	// Reached when valueOf finds no constant for the name.
        	String msg = mMessageManager.getMessage(UNKNOWN_RULE, name);
            throw new Valid8Exception(msg, iae);
        }
    }

    public abstract GroupRule getAtLeastOne();

    public abstract GroupRule getIfXIsValueThenYMustBe();
	
	/* (non-Javadoc)
	 * @see uk.co.zaltenex.valid8.MessageManagerAware#setMessageManager(uk.co.zaltenex.valid8.MessageManager)
	 */
	public void setMessageManager(MessageManager aMessageManager)
	{
		mMessageManager = aMessageManager;
	}
}
