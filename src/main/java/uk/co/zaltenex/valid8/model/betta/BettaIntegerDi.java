/*
 * Integer item type that takes all sign, length and leading-zero rules from its whole-number base.
 */
package uk.co.zaltenex.valid8.model.betta;

public class BettaIntegerDi extends BettaWholeNumberDi {}
