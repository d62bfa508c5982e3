package uk.co.zaltenex.valid8.model.ngc;

/**
 * 
 * Backing data item and domain enrichment implementation for NGC <b>Monetary</b> domains.
 * 
 *         
 *
 */
public class NgcMonetaryDi extends NgcFloatingPointDi {


}
