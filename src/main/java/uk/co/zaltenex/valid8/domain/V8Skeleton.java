package uk.co.zaltenex.valid8.domain;

import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.AccessType;

/**
 * Base class that all domain classes inherit from.
 * Provides functionality common to all domain classes, such as equals or hashcode
 *
 * @param <T> the class of the domain item
 */
@MappedSuperclass
@AccessType("property")
public abstract class V8Skeleton<T> {

    /**
     * Null-safe equals: two nulls are equal, and a null and a non-null are not.
     */
    protected boolean equality(Object aFirstObject, Object aSecondObject) {
        if (aFirstObject == null) {
            return (aSecondObject == null);
        }
        if (aSecondObject == null) {
            return false;
        }
        return aFirstObject.equals(aSecondObject);
    }

    /**
     * Starts from aStep and folds each value as step * hash + value hash, while a null only
     * multiplies by step. Example (17, 37, "a"): 37 * 37 + 97 = 1466. Overflow wraps silently.
     */
    protected int generateHashcode(int aSeed, int aStep, Object... aObjects) {
        int hash = aStep;
        for (Object obj : aObjects) {
            if (obj == null) {
                hash *= aStep;
            } else {
                hash = aStep * hash + obj.hashCode();
            }
        }
        return hash;
    }
}
