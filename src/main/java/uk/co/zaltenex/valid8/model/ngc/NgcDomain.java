/*
 * Domains that newDi maps to items; STRING falls to its default branch.
 */
package uk.co.zaltenex.valid8.model.ngc;

public enum NgcDomain {
	DATE, INTEGER, MONETARY, TEXT, CODE,NGCDATETIME,
	WHOLESALE_ENERGY,
	DATETIME,
	REAL,
	INDICATOR, STRING
}
