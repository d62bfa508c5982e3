/*
 * Kinds of relationship: twin, child, younger or older sibling, or none.
 */
package uk.co.zaltenex.valid8.model;

public enum Relationship {
    TWIN,
    CHILD,
    YOUNGER_SIBLING,
    OLDER_SIBLING,
    NONE
}
