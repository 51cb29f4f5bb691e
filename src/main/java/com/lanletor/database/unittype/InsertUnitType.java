/*
 * Adds a unit type with only its value column set and returns the new row's id.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;

public final class InsertUnitType extends SQLiteJob<Integer>
{
    private final String value;

    public InsertUnitType(final String aValue)
    {
        this.value = aValue;
    }

    private Integer insert(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        try
        {
            final String sql = "INSERT INTO UnitType (value) VALUES (?);";
            st = aDb.prepare(sql, false);
            st.bind(1, this.value);
            st.stepThrough();
            // getLastInsertId is read on the same connection right after the insert and narrowed
            // from long to int, so an id beyond Integer.MAX_VALUE would wrap.
            return (int) aDb.getLastInsertId();
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }
    }

    @Override
    protected final Integer job(final SQLiteConnection aDb) throws Throwable
    {
        return insert(aDb);
    }
}
