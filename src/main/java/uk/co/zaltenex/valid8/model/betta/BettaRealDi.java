/*
 * Real item type that inherits every decimal, sign and zero check from its floating-point base.
 */
package uk.co.zaltenex.valid8.model.betta;

public class BettaRealDi extends BettaFloatingPointDi {}
