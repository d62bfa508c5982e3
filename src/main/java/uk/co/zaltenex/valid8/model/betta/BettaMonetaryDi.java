/*
 * Monetary item type that takes all decimal, sign and zero checks from its floating-point base.
 */
package uk.co.zaltenex.valid8.model.betta;

public class BettaMonetaryDi extends BettaFloatingPointDi {}
