/*
 * Variants of an NGC flow; the only one defined is DATA.
 */
package uk.co.zaltenex.valid8.model.ngc;

public enum NgcVariant {
	DATA
}
