package uk.co.zaltenex.valid8.model.ngc;

/**
 * Backing data item for NGC <b>Integer</b> domains.
 *
 */
public class NgcIntegerDi extends NgcWholeNumberDi {

}
