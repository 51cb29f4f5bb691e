/*
 * Loads every unit type, ordered by value, as records carrying id, value and display flag; with no
 * rows it returns an empty list.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.UnitTypeRecord;

import java.util.ArrayList;
import java.util.List;

public final class ListUnitTypes extends SQLiteJob<List<UnitTypeRecord>>
{
    private static List<UnitTypeRecord> loadAll(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        final List<UnitTypeRecord> records = new ArrayList<>();

        try
        {
            // SELECT * is read by position, with column 0 as id, 1 as value and 2 as display, so a
            // change in the table's column order changes the records.
            final String sql = "SELECT * FROM UnitType ORDER BY value ASC;";
            st = aDb.prepare(sql, false);
            while (st.step())
            {
                records.add(new UnitTypeRecord(st.columnInt(0), st.columnString(1),
                        st.columnInt(2) == 1));
            }
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }

        return records;
    }

    @Override
    protected final List<UnitTypeRecord> job(final SQLiteConnection aDb) throws Throwable
    {
        return loadAll(aDb);
    }

}
