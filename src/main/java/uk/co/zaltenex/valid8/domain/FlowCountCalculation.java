/*
 * The two ways of computing a flow count, stored by constant name in DATAFLOWOPTIONS.
 */
package uk.co.zaltenex.valid8.domain;

public enum FlowCountCalculation {
	STANDARD,
	FDB;
}
