package uk.co.zaltenex.valid8.hibernate;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.usertype.UserType;

/**
 * A Hibernate Persistent Data Type (PDT) class to map {@code int}s to {@code double}s and multiply them by one hundred.
 */
public class IntAsMultipliedDoubleType extends TypeMasquerader implements UserType, Serializable {
    /**
     * Values are held in the entity as hundredths of the column value. For example, a column value
     * of 12.34 is read as 1234, and 1234 is written back as 12.34.
     */
    private final static double MULTIPLIER = 100.0;

    /**
     * Gets the named property from a JDBC ResultSet.
     *
     * @param aResultSet The result set
     * @param aName The name of the property
     * @return The property of the named column as an Integer, or -1 if the column is null
     * @throws HibernateException
     * @throws SQLException
     */
    @Override
    protected Object get(ResultSet aResultSet, String aName) throws HibernateException, SQLException {
        // The value is read with getObject first because getDouble returns 0 for SQL NULL, and
        // NULL has to be told apart from a stored zero.
        Object value = aResultSet.getObject(aName);
        if (value == null) {
            // -1 stands for NULL; set maps it back to NULL, so the two methods must keep using the
            // same sentinel.
            return new Integer(-1);
        }
        double rawValue = aResultSet.getDouble(aName);
        // The product is rounded to the nearest whole number, so any digits past the second
        // decimal place are rounded off. For example, 12.349 becomes 1235.
        return new Integer((int)Math.round(rawValue * MULTIPLIER));
    }

    /**
     * Sets the named property in a JDBC PreparedStatement.
     *
     * @param aStatement The prepared statement
     * @param aValue The new value for the property, assumed to be an Integer; -1 is stored as null
     * @param aIndex The index of the property
     * @throws HibernateException
     * @throws SQLException
     */
    @Override
    protected void set(PreparedStatement aStatement, Object aValue, int aIndex) throws HibernateException, SQLException {
        int value = ((Integer)aValue).intValue();
        // This mirrors the sentinel that get returns for NULL.
        if (value == -1)  {
            aStatement.setNull(aIndex, sqlType());
        } else {
            aStatement.setDouble(aIndex, value / MULTIPLIER);
        }
    }

    /**
     * Returns a String representation of the supplied value, converted to its Double column value.
     *
     * @see org.hibernate.type.StandardBasicTypes#DOUBLE
     *
     * @param aValue An Integer to convert to a String
     * @return String representation of the supplied value
     * @throws HibernateException
     */
    @Override
    protected String toString(Object aValue) throws HibernateException {
        return StandardBasicTypes.DOUBLE.toString(((Integer)aValue).intValue() / MULTIPLIER);
    }

    /**
     * @return 8
     * @see java.sql.Types#DOUBLE
     */
    @Override
    protected int sqlType() {
        return Types.DOUBLE;
    }

    /**
     * @see Object#getClass()
     */
    @Override
    public Class<?> returnedClass() {
        return Integer.class;
    }

    /**
     * @param aX The first Integer
     * @param aY The second Integer
     * @return {@code true} if the Integer is equal to the other Integer, {@code false} otherwise
     * @throws HibernateException
     */
    @Override
    public boolean equals(Object aX, Object aY) throws HibernateException {
        // Two nulls compare equal; a null never equals a non-null value.
        if (aX == null) {
            return (aY == null);
        }
        return ((Integer)aX).equals(aY);
    }

    /**
     * @return The Integer's hash code, or -1 for null
     * @throws HibernateException
     */
    @Override
    public int hashCode(Object aObject) throws HibernateException {
        if (aObject == null) {
            return -1;
        }
        return ((Integer)aObject).hashCode();
    }

    @Override
    public Object deepCopy(Object aValue) throws HibernateException {
        if (aValue == null) {
            return null;
        }
        // Integer is immutable, so a new box with the same value is enough for a copy.
        return new Integer(((Integer)aValue).intValue());
    }
}
