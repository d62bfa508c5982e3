/*
 * Implements the UserType plumbing for a one-column value. sqlTypes and null writes come from
 * sqlType, reads and non-null writes go to the subclass's get and set, and caching and merging go
 * through deepCopy. Subclasses also supply deepCopy and the rest of UserType that is left abstract
 * here.
 */
package uk.co.zaltenex.valid8.hibernate;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.UserType;

/**
 * Base for single-column Hibernate user types that hold a column value as another Java type.
 * Subclasses read and write the value through get and set; this class does the rest of the
 * UserType contract.
 */
public abstract class TypeMasquerader implements UserType {

    protected abstract Object get(ResultSet aResultSet, String aName) throws HibernateException, SQLException;

    protected abstract void set(PreparedStatement aStatement, Object aValue, int aIndex)
            throws HibernateException, SQLException;

    protected abstract String toString(Object aValue) throws HibernateException;

    protected abstract int sqlType();

    @Override
    public int[] sqlTypes() {
        return new int[] {sqlType()};
    }

    @Override
    public Object nullSafeGet(ResultSet aResultSet, String[] aNames, SessionImplementor aSession, Object aOwner)
            throws HibernateException, SQLException {
        // Only the first column name is read, and get receives the raw column, so get must deal
        // with SQL NULL itself because no null check happens on reads.
        return get(aResultSet, aNames[0]);
    }

    @Override
    public void nullSafeSet(PreparedStatement aStatement, Object aValue, int aIndex, SessionImplementor aSession)
            throws HibernateException, SQLException {
        // Null never reaches set: it is written as SQL NULL of the type that sqlType gives.
        if (aValue == null) {
            aStatement.setNull(aIndex, sqlType());
        } else {
            set(aStatement, aValue, aIndex);
        }
    }

    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public Serializable disassemble(Object aValue) throws HibernateException {
        // The cast needs deepCopy to return a Serializable value for the cache.
        return (Serializable) deepCopy(aValue);
    }

    @Override
    public Object assemble(Serializable aCached, Object aOwner) throws HibernateException {
        return deepCopy(aCached);
    }

    @Override
    public Object replace(Object aOriginal, Object aTarget, Object aOwner) throws HibernateException {
        return deepCopy(aOriginal);
    }
}
