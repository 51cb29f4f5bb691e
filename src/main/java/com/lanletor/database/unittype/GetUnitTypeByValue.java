/*
 * Looks up a unit type by its exact stored value and builds a record from its id and display flag,
 * or returns null when nothing matches.
 */
package com.lanletor.database.unittype;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.database.record.UnitTypeRecord;

public final class GetUnitTypeByValue extends SQLiteJob<UnitTypeRecord>
{
    private final String value;

    public GetUnitTypeByValue(final String value)
    {
        this.value = value;
    }

    private UnitTypeRecord getByValue(final SQLiteConnection aDb) throws Throwable
    {
        SQLiteStatement st = null;
        try
        {
            st = aDb.prepare("SELECT unitTypeId, display FROM UnitType WHERE value = ?", false);
            st.bind(1, this.value);
            if (st.step())
            {
                // The record reuses the caller's value string. If several rows share that value,
                // only the first one stepped is returned, and display is true only for 1.
                return new UnitTypeRecord(st.columnInt(0), this.value, st.columnInt(1) == 1);
            }
            else
            {
                return null;
            }
        }
        finally
        {
            ApplicationHelpers.closeStatement(st);
        }
    }

    @Override
    protected final UnitTypeRecord job(final SQLiteConnection aDb) throws Throwable
    {
        return getByValue(aDb);
    }

}
