package uk.co.zaltenex.valid8.model.betta;

import org.springframework.beans.factory.InitializingBean;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.Optionality;
import uk.co.zaltenex.valid8.model.condition.SingleValueRange;

/**
 * Class representing the Betta data file group for the footer.
 */
public class BettaFooterDfg 
	extends Dfg 
	implements InitializingBean 
{
	private BettaDiFactory mFactory;
	
	/**
	 * Create a footer dfg.
	 * Initialise the object and set String constants.
	 */
	public BettaFooterDfg() {
		setGroupCode("ZZZ");
		setDescription("footer");
		setParentLineNumber(-1);
		setLevel(1);
		setCondition("1");
		setRule("1");
		setRange(new SingleValueRange("1", 1));
		setFooter(true);
	}
	
	/**
	 * Set the Betta Data Item Factory for use during validation.
	 * 
	 * @param	aDiFactory
	 * 				the factory to use 
	 */
	public void setDiFactory(BettaDiFactory aDiFactory) {
		mFactory = aDiFactory;
	}

	/**
	 * Runs after the factory is set. Without setDiFactory this throws NullPointerException. It
	 * adds two mandatory 10-digit integers: group count, then checksum.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		getDataItems().add(mFactory.createIntItem(BettaItemNames.TOTAL_GROUP, 10, mFactory.translateOptionality(Optionality.MANDATORY), "Group Count"));
		getDataItems().add(mFactory.createIntItem(BettaItemNames.CHECKSUM, 10, mFactory.translateOptionality(Optionality.MANDATORY), "Check Sum"));
	}

}
