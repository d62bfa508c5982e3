package uk.co.zaltenex.valid8.model.ngc;

import uk.co.zaltenex.valid8.model.Dataset;

/**
 *  Set the dataset information for NGC - ensuring the footer dfg is added to the dfgs
 *
 */
public class NgcDataset extends Dataset {


    /**
     *  Sets up this Dataset by adding the footer dfg to its dfgs.
     */
	public void setup() {
        // getFooterDfg is called before add, so if it throws, nothing is added to the dfgs.
        getDfgs().add(getFooterDfg());
    }

	/**
     * Supplies the footer dfg; this implementation must be replaced, it always throws.
     *
     * @return the footer.
     */
	public NgcFooterDfg getFooterDfg() {
		throw new IllegalStateException();
	}
    
}
