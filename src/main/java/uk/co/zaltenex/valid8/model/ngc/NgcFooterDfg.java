package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.Dfg;
import uk.co.zaltenex.valid8.model.condition.SingleValueRange;

/**
 * A Dfg which will only ever contain a single occurrence of a footer record
 * and is essentially used as a way to handle footer information.
 *
 */
public class NgcFooterDfg extends Dfg {

	/**
	 * Constructor to set the codes for the dataset
	 */
	public NgcFooterDfg() {
		super();

		// Group code, description and level mark this dfg as the footer rather than a data group.
		setGroupCode("<EOF>");
		setDescription("footer");
		setParentLineNumber(-1);
		setLevel(1);
		
		setCondition("1");
		setRule("1");
		// The range is fixed at 1, which limits the footer to a single occurrence.
		setRange(new SingleValueRange("1", 1));

        setFooter(true);
	}

}
