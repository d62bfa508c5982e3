package uk.co.zaltenex.valid8.model.ngc;

/**
 *
 * Backing data item and domain enrichment implementation for NGC <b>Real</b>
 * domains.
 *
 */
public class NgcRealDi extends NgcFloatingPointDi {

}
