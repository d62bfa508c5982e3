/*
 * The two ways a condition joins the preceding result, parsed case-insensitively by RangeParser.
 */
package uk.co.zaltenex.valid8.model.condition;

public enum Compounder
{
    AND, OR
}
