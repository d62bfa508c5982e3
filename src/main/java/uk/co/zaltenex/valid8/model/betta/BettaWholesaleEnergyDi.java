/*
 * Wholesale energy item type, validated exactly as other floating-point items with no extra rules.
 */
package uk.co.zaltenex.valid8.model.betta;

public class BettaWholesaleEnergyDi extends BettaFloatingPointDi {}
