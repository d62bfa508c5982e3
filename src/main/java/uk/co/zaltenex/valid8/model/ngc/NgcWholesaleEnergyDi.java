package uk.co.zaltenex.valid8.model.ngc;

/**
 *
 * Backing data item and domain enrichment implementation for NGC <b>Wholesale Energy</b>
 * domains.
 *
 */
public class NgcWholesaleEnergyDi extends NgcFloatingPointDi {


}
